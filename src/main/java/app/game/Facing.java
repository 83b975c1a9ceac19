/*
 * Shows a long toast with the winner-is-white message over EvteRiaActivity's main activity when
 * run.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public final class Facing implements Runnable {

	@Override
	public void run() {
		Toast toast = Toast.makeText(EvteRiaActivity.mainActivity, R.string.rWinner_Is_White, Toast.LENGTH_LONG);
		toast.show();
	}

}
