/*
 * Handles the end-of-turn broadcast by comparing its text with localized prompt and result
 * strings. A white or black prompt resets the game, while a winner or draw result clears the
 * result. It then redraws the active GL view and posts showRowDialog to the main thread.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.board.MoveTextWriter;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class EndTurnReceiver extends BroadcastReceiver {


	/**
	 * Overwritten on every broadcast with the resources of the activity that holds the game view.
	 */
	public static Resources resources;
	@Override
	public void onReceive(Context context, Intent intent) {
		String endTurnChoice = intent.getStringExtra("THE_ACTUALLY_WHAT_ENDTHISTURN");
		if (MyGooglePlayActivity.gameViewActive) 
			resources = MyGooglePlayActivity.mainActivity.getResources();
		else
			resources = EvteRiaActivity.activity.getResources();
		String whiteToFeedOn = resources.getString( R.string.rWhite_Prompt );
		// The two prompt texts reset the game; the text must match the localized string exactly.
		if( endTurnChoice.equals( resources.getString( R.string.rWhite_Prompt ) ) ||
			endTurnChoice.equals( resources.getString( R.string.rBlack_Prompt ) ) )
			MoveTextWriter.resetGame();
		// A white win, black win or draw clears the result; any other text skips both actions.
		if ( ( endTurnChoice.equals( resources.getString( R.string.rWinner_Is_White ) ) ) || 
			 ( endTurnChoice.equals( resources.getString( R.string.rWinner_Is_Black ) ) ) ||
			 ( endTurnChoice.equals( resources.getString( R.string.rDraw              ) ) ) )
			MoveTextWriter.clearResult();
		if (MyGooglePlayActivity.gameViewActive) 
			MyGooglePlayActivity.gameView.requestRender();
		else
			EvteRiaActivity.glView.requestRender();
		// The row dialog is shown after every broadcast, whichever branch ran.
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
