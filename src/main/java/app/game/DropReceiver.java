/*
 * Handles the broadcast naming what to drop. The first line of the name is matched against
 * GameFlags.dropNames, and a match's value gives a piece id. Live pieces with that id are marked
 * and selected. MoveExecutor.checkAction then either ends the receive with the piece still marked,
 * or the turn is played, the targets are rebuilt and the view is redrawn.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.board.MoveExecutor;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class DropReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_DROP");
		if (msg == null) {
			return;
		}

		StringBuffer source = new StringBuffer(256);
		StringBuffer destiny = new StringBuffer(256);
		readLine(msg, 0, source);
		
		Resources r = EvteRiaActivity.resources;
		for (int j = 0; j < GameFlags.dropCounts[0]; ++j) {
			
			if (GameFlags.dropNames[j].equals(source.toString()) ) {
				// The value's first line must be an integer piece id; otherwise parseInt throws.
				readLine(GameFlags.dropValues[j], 0, destiny);
				int pieceId = Integer.parseInt(destiny.toString());
				// Every live piece with the id is marked; selectedIndex ends on the last one, or
				// keeps its old value if none matches.
				for (short h = 0; h < GameState.pieceCount; ++h) {
					if (GameState.pieces[h].pieceId == pieceId && 
							GameState.pieces[h].status == 0) {
						GameState.pieces[h].marked = 1;
						GameState.selectedIndex = h;
					}
				}

				// 32767 means no selection. When checkAction accepts 'D', the piece stays marked
				// and the receive ends here.
				if (GameState.selectedIndex != 32767 &&
						MoveExecutor.checkAction(
								(short)GameState.selectedIndex, 'D') ) {
					GameState.pieces[GameState.selectedIndex].marked = 1;
					return;
				}
				
				if (GameState.selectedIndex != 32767) {
					if (GameState.firstSelectedIndex == 32767) {
						GameState.firstSelectedIndex = (short)GameState.selectedIndex;
					}
					GameActions.playTurn();
					GameState.pieces[GameState.selectedIndex].marked = 0;
					GameFlags.dropState = 'Y';
					GameFlags.buildTargets();
					(MyGooglePlayActivity.gameViewActive ?
							MyGooglePlayActivity.gameView :
							EvteRiaActivity.gameView).requestRender();
				}
			}
		}
	}
	
	// Appends the characters before the first newline; returns the index after it, or 0 if there is none.
	public static int readLine(String msg, int start_i, StringBuffer sbuf) {
		for (int i = start_i; i < msg.length(); ++i) {
			if (msg.charAt(i) == '\n') {
				return start_i = i + 1;
			}
			else {
				sbuf.append(msg.charAt(i));
			}
		}
		
		return 0;
	}

}
