/*
 * Handles a broadcast naming the piece id that the editor move should go to, then redraws the
 * board. The id 10000 skips the piece search and calls showPieceAt with limitA and the last move's
 * two coordinates. Any other id is matched to the first live piece, with index 0 as the fallback,
 * and passed to showPieceAtIndex.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.resources.PieceNames;
import app.text.StringHelper;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class EditorMoveToReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String editorMoveTo = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_EDITOR_MOVE_TO");
		StringBuffer moveToStringBuffer = new StringBuffer(256);
		// copy the first line of the message into the buffer
		for( int j = 0 ; ( j < editorMoveTo.length() && editorMoveTo.charAt( j ) != '\n' ) ; j = StringHelper.appendCharAndSum( editorMoveTo , j ,
				moveToStringBuffer , j , 1 ) )
			;
		int pieceID = Integer.parseInt(moveToStringBuffer.toString());
		short i = 0;
		// 10000 is handled as a case of its own, without looking up any piece.
		if ( pieceID  == 10000 )
			i = 0;
		else
		{
			for ( ; i < GameState.currentUnit; i++ )
			{
				if ( GameState.pieces[i].pieceId == pieceID &&
						GameState.pieces[i].status == 0 ) 
				{
					break;
				}
			}
			// fall back to the first piece when no live piece has that id
			if ( i >= GameState.currentUnit )
				i = 0;
		}
		// Both calls use limitA and lastMoveIds[0..1], so those must already be set, for example
		// by EditorMoveReceiver.
		if ( pieceID  == 10000 )
			PieceNames.showPieceAt(GameState.limitA, GameState.lastMoveIds[0], GameState.lastMoveIds[1]); 
		else
			PieceNames.showPieceAtIndex( GameState.limitA, GameState.lastMoveIds[0], GameState.lastMoveIds[1], i );
		// Only the GL view that currently shows the game is asked to redraw.
		if (MyGooglePlayActivity.gameViewActive) 
			MyGooglePlayActivity.gameView.requestRender();
		else
			EvteRiaActivity.glView.requestRender();
	}
}
