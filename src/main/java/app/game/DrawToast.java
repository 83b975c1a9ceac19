/*
 * Shows the draw string resource as a long toast over EvteRiaActivity's activity when run.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public final class DrawToast implements Runnable
{
	public void run()
	{
		Toast.makeText( EvteRiaActivity.activity , R.string.rDraw , Toast.LENGTH_LONG ).show();
	}
}
