/*
 * Handles the editor's add broadcast by reading the text before the first newline as a piece id.
 * For id 10000, placeEditorPiece is applied to the last move. Otherwise the first live piece with
 * that id is attached to the piece that prepareEditorCell adds, that piece is selected, and the
 * active game view is redrawn.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.resources.PieceNames;
import app.text.StringHelper;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class EditorAddReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_EDITOR_ADD");		
		if (msg == null) {
			return;
		}
		
		StringBuffer destiny = new StringBuffer(256);
		// The loop stops at the first newline, and the step call supplies the next index.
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
			// Text that is not an integer ends the receive with no change.
			return;
		}
		short u = 0;

		// Id 10000 is the square itself: the new piece stands on it instead of going with a piece.
		if (pieceId == 10000) {
			PieceNames.placeEditorPiece(GameState.lastMoveIds);
		}
		else {
			for (u = 0; u < GameState.pieceCount; ++u) {
				if (GameState.pieces[u].pieceId == pieceId && 
						GameState.pieces[u].status == 0) {
					break;
				}
			}
			// no matching piece: nothing is added
			if (u >= GameState.pieceCount) {
				return;
			}

			PieceNames.prepareEditorCell(GameState.lastMoveIds);
			GameState.PieceType type[] = { GameState.PieceType.null_piece_type };
			// The piece prepareEditorCell made is the last piece added.
			short home = GameState.addedUnit;
			GameActions.attachPiece(home, u, type, GameState.PieceKind.no_, 1);
			GameState.selectedIndex = home;
				    
			(MyGooglePlayActivity.gameViewActive ?
					MyGooglePlayActivity.gameView :
					EvteRiaActivity.gameView).requestRender();
		
		}
	}

}
