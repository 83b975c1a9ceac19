/*
 * Shows the opponent string resource as a long toast over MyGooglePlayActivity's activity when
 * run.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

public final class OpponentToast implements Runnable 
{
	public void run()
	{
		Toast.makeText( MyGooglePlayActivity.mainActivity , R.string.rOpponent , Toast.LENGTH_LONG ).show();
	}
}
