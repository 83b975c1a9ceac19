/*
 * Shows a long toast with the winner-is-black message over EvteRiaActivity's main activity when
 * run.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public final class EditorAction implements Runnable {

	@Override
	public void run() {
		Toast toast = Toast.makeText(EvteRiaActivity.mainActivity, R.string.rWinner_Is_Black, Toast.LENGTH_LONG);
		toast.show();
	}

}
