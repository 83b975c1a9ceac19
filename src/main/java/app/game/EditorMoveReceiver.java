/*
 * Handles a broadcast naming a piece id to move in the editor and prepares the selection state
 * before opening the row dialog. The first line of the message is parsed as an id and matched to
 * the first live piece, falling back to index 0. The piece's side picks whose turn it is and which
 * state routine runs. Its position, level and any air or subterranean link are then copied into
 * GameState before showRowDialog is posted to the main thread.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.resources.PieceNames;
import app.text.StringHelper;

public class EditorMoveReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String editorMove = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_EDITOR_MOVE");
		StringBuffer moveStringBuffer = new StringBuffer(256);
		// copy the first line of the message into the buffer
		for( int j = 0 ; ( j < editorMove.length() && editorMove.charAt( j ) != '\n' ) ; j = StringHelper.appendCharAndSum( editorMove , j ,
				moveStringBuffer , j , 1 ) )
			;
		// Stays 0 when no match is found, so every later step works on the first piece.
		short i = 0;
		for ( ; i < GameState.currentUnit; i++ )
		{
			// The line is reparsed on each pass, and a non-numeric first line makes parseInt
			// throw.
			if ( GameState.pieces[i].pieceId == Integer.parseInt(moveStringBuffer.toString()) &&
					GameState.pieces[i].status == 0 ) 
			{
				GameState.foundPieceIndex = i;
				break;
			}
		}
		// fall back to the first piece when no live piece has that id
		if ( i >= GameState.currentUnit )
			i = 0;
		// Black pieces start black's turn through initGameState; white and unaligned pieces both
		// take white's turn and loadSavedState.
		if ( GameState.pieces[i].side == GameState.Side.black )
		{
				GameState.currentTurn = GameState.TurnSide.black_s_turn;
				GameState.initGameState();
		}
				else
				{
					GameState.currentTurn = GameState.TurnSide.white_s_turn;
					GameState.loadSavedState();
				}
			// The level is taken from the piece only while no level has been chosen yet.
			if ( GameState.levelType == GameState.LevelType.null_level )
				GameState.levelType = GameState.pieces[i].level;
			GameState.limitA = i;
			GameState.cursorRow = GameState.pieces[GameState.limitA].pieceId;
			// Copies the piece's side into defaultSide, one case for each of the three sides.
			switch ( GameState.pieces[GameState.limitA].side )
			{
			case white:
				GameState.defaultSide = GameState.Side.white;
				break;
			case black:
				GameState.defaultSide = GameState.Side.black;
				break;
			case unaligned:
				GameState.defaultSide = GameState.Side.unaligned;
				break;
			}
			GameState.maxTurns2 = GameState.limitA;
			GameState.lastMoveByte = GameState.pieces[i].row;
			GameState.selectedUnit = GameState.pieces[i].col;
			PieceNames.selectPiece( i );
		    // 0x7fff means no linked piece; it is replaced only for linked air or subterranean
		    // pieces.
		    GameState.linkedPieceIndex = 0x7fff;
		    final Handler handler;
		    if ( GameState.pieces[i].level == GameState.LevelType.subterranean && GameState.pieces[i].linkIndex != 0x7fff )
		    {
		    	GameState.linkedPieceIndex = GameState.pieces[i].linkIndex;
		    	if (  GameState.pieces[i].linkIndex != 0x7fff )
		    		GameState.linkedPieceId = GameState.pieces[GameState.pieces[i].linkIndex].pieceId;
		    }
		    if ( GameState.pieces[i].level == GameState.LevelType.air && GameState.pieces[i].linkIndex != 0x7fff )
		    {
		    	GameState.linkedPieceIndex = GameState.pieces[i].linkIndex;
		    	if (  GameState.pieces[i].linkIndex != 0x7fff )
		    		GameState.linkedPieceId = GameState.pieces[GameState.pieces[i].linkIndex].pieceId;
		    }
			// Action code 11 tells the row dialog which action it is serving.
			GameSettings.actionCode = 11;
			// A main-looper handler is used because dialogs must be shown on the UI thread.
			handler = new Handler( Looper.getMainLooper() );
			handler.post( new Runnable()
			{
			
			public void run()
			{
				GameMenuDialog.showRowDialog();
			}
			} );
	}
}
