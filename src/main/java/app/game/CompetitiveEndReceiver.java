/*
 * Handles the end-of-competitive-move broadcast by copying the first line of its message and
 * matching it against three localized choices. The choices lead to the save dialog, a reset of the
 * play state, or a full reinitialization of the game. Resources come from whichever activity
 * currently holds the game view.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.text.StringHelper;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class CompetitiveEndReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		final String message = intent.getStringExtra("THE_ACTUALLY_END_OF_COMPETITIVE_MOVE");
		StringBuffer endChoiceBuffer = new StringBuffer( 256 );
		Resources res2;
		// The choice texts must come from the same localized resources the sending dialog used, so
		// the source follows the activity that owns the game view.
		if (MyGooglePlayActivity.gameViewActive) 
			res2 = MyGooglePlayActivity.mainActivity.getResources();
		else
			res2 = EvteRiaActivity.activity.getResources();
		// copy the first line of the message into the buffer
		for( int x = 0 ; ( x < message.length() && message.charAt( x ) != '\n' ) ; x = StringHelper.appendCharAndSum( message , x , endChoiceBuffer , x , 1 ) ) 
			;
		final String choice = endChoiceBuffer.toString();
		// The three checks are separate ifs, and a first line that matches none of the choices
		// leaves the game untouched.
		if ( choice.equals( res2.getString( R.string.rSaveThenStart ) ) ) 
		{
			GameMenuDialog.showSaveDialog();
		}
		if ( choice.equals( res2.getString( R.string.rDontSaveDontClear ) ) )
		{
			MoveRules.resetPlayState();
		}
		if ( choice.equals( res2.getString( R.string.rDontSaveDoClear ) ) )
		{
			MoveRules.reinitGame();
		}
	}
}
