/*
 * Shows a long toast with the draw message over MyGooglePlayActivity's main activity when run.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

public final class Faction implements Runnable {

	@Override
	public void run() {
		Toast toast = Toast.makeText(MyGooglePlayActivity.mainActivity, R.string.rDraw, Toast.LENGTH_LONG);
		toast.show();
	}

}
