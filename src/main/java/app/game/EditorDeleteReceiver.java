/*
 * Handles the editor's delete broadcast: the first line is parsed as a piece id, and the first
 * live piece with that id is deleted. Cursor, selection and last-move state are then reset before
 * the piece order is rebuilt.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.resources.PieceNames;
import app.text.StringHelper;

public class EditorDeleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_EDITOR_DELETE");		
		if (msg == null) {
			return;
		}
		
		StringBuffer destiny = new StringBuffer(256);
		for(int i = 0; i < msg.length(); i = StringHelper.appendCharAndSum(msg, i, destiny, i, 1) ) {
			if (msg.charAt(i) == '\n') {
				break;
			}
		}
		
		int pieceId;
		try {
			pieceId = Integer.parseInt(destiny.toString());
		}
		catch (NumberFormatException e) {
			// Non-numeric text leaves the board unchanged.
			return;
		}
		
		short u = 0;
		for (u = 0; u < GameState.pieceCount; ++u) {
			if (GameState.pieces[u].pieceId == pieceId && 
					GameState.pieces[u].status == 0) {
				break;
			}
		}
		// no matching piece means nothing is deleted
		if (u >= GameState.pieceCount) {
			return;
		}

		PieceNames.deletePiece((short)u);
		// 32767, the same no-value marker DropReceiver checks for selectedIndex, clears limitA and
		// cursorRow.
		GameState.limitA = 32767;
		GameState.cursorRow = 32767;
		
		GameState.lastMoveByte = (byte)0;
		GameState.selectedUnit = (byte)0;
		GameState.buildPieceOrder();

	}

}
