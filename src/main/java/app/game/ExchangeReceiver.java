/*
 * Handles an exchange broadcast by mapping the first line of its message through
 * GameSettings.exchangeKeys to a piece id. It marks every live piece with that id and asks
 * MoveExecutor.checkAction whether the last one can take action 'X'. When it cannot, the exchange
 * origin and target are loaded into GameState and the row dialog opens with action code 7. When it
 * can, the piece is marked and handling stops.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.board.MoveExecutor;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class ExchangeReceiver extends BroadcastReceiver {

	/**
	 * Appends the characters from index t up to the next newline to buf and returns the index just
	 * past that newline. If no newline follows, it returns 0; for example, "12\nX" from 0 gives
	 * "12" and returns 3, while "12" gives "12" and returns 0.
	 */
	public static int readLine( String s , int t , StringBuffer buf ) 
	{
		for( int k = t ;; k++ ) 
		{
			if( k >= s.length() ) 
			{
				return 0;
			}
			else if( s.charAt( k ) == '\n' ) 
			{
				return k + 1;
			} 
			buf.append( s.charAt( k ) );
		}
	}
	public void onReceive( Context context , Intent intent )
	{
		final String message = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_EXCHANGE");
		int i = 0;
		StringBuffer choiceBuffer1 = new StringBuffer( 256 );
		StringBuffer choiceBuffer2 = new StringBuffer( 256 );
		// The return value is discarded because i is reused right after as the key index.
		i = readLine( message , i , choiceBuffer1 );
		Resources res2;
		if (MyGooglePlayActivity.gameViewActive) 
			res2 = MyGooglePlayActivity.mainActivity.getResources();
		else
			res2 = EvteRiaActivity.activity.getResources();
		// Only the first exchangeCounts[0] keys are compared, and the values are read at the same
		// index.
		for ( i = 0; i < GameSettings.exchangeCounts[0]; i++ )
		{
			if ( GameSettings.exchangeKeys[ i ].equals(choiceBuffer1.toString() ) )
			{
				readLine( GameSettings.exchangeValues[ i ] , 0 , choiceBuffer2 );
				// Only the first line of the matching value is used, and it must be numeric.
				int i2 = Integer.parseInt( choiceBuffer2.toString() );
				short j;
				// Every live piece with that id is marked, and foundPieceIndex ends at the last
				// one. It starts at 0x7fff, so with no match it means no piece.
				GameState.foundPieceIndex = 0x7fff;
				for ( j = 0; j < GameState.currentUnit; j++ )
					if ( GameState.pieces[j].pieceId == i2 &&
							 GameState.pieces[j].status == 0 )
						{
						GameState.pieces[j].marked = 1;
						GameState.foundPieceIndex = j;
						}
				// The setup below runs only when a piece was found and checkAction refuses 'X'. No
				// match does nothing, while an allowed action marks the piece and returns.
				if ( ( GameState.foundPieceIndex == 0x7fff ) || ( !MoveExecutor.checkAction( GameState.foundPieceIndex, 'X' ) ) )
				{
					if ( GameState.foundPieceIndex != 0x7fff ) 
					{
					// firstPieceIndex keeps the first piece recorded while it still holds the
					// 0x7fff sentinel.
					if ( GameState.firstPieceIndex == 0x7fff )
						GameState.firstPieceIndex = GameState.foundPieceIndex;
						// The last move's two coordinates become both the current selection and
						// the exchange origin.
						GameState.lastMoveByte = GameState.lastMoveIds[0];
						GameState.selectedUnit = GameState.lastMoveIds[1];
						GameState.originRow = GameState.lastMoveIds[0];
						GameState.originCol = GameState.lastMoveIds[1];
					    GameState.maxTurns2 = GameState.foundPieceIndex;
					    GameState.targetPieceIndex = GameState.pieces[GameState.foundPieceIndex].targetIndex;
					    GameState.limitA = GameState.pieces[GameState.foundPieceIndex].targetIndex;
					    // cursorRow is updated only when the piece has a real target, because
					    // indexing with 0x7fff would fail.
					    if ( GameState.pieces[GameState.foundPieceIndex].targetIndex != 0x7fff )
					    	GameState.cursorRow = GameState.pieces[GameState.pieces[GameState.foundPieceIndex].targetIndex].pieceId;
					    GameState.exchangeTargetIndex = GameState.limitA;
					    GameState.linkedPieceIndex = 0x7fff;
					    // flags[0] and action code 7 select how the row dialog treats this
					    // exchange.
					    GameSettings.flags[0] = 1;
					    GameSettings.actionCode = 7;
					    final Handler handler = new Handler( Looper.getMainLooper() );
					    handler.post( new Runnable()
					    {
					    
					      public void run()
					      {
					        GameMenuDialog.showRowDialog();
					      }
					    } );
					}
				}
				else
				{
					// Marked again here, since foundPieceIndex was already marked in the loop
					// above.
					GameState.pieces[GameState.foundPieceIndex].marked = 1;
					return;
				}
			}
		}
	}
}
