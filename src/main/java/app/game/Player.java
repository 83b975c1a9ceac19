/*
 * Shows a long toast with the winner-is-black message over MyGooglePlayActivity's main activity
 * when run.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

public final class Player implements Runnable {

	@Override
	public void run() {
		Toast toast = Toast.makeText(MyGooglePlayActivity.mainActivity, R.string.rWinner_Is_Black, Toast.LENGTH_LONG);
		toast.show();
	}

}
