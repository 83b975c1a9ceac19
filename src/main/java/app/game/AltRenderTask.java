/*
 * Runnable that asks a game view to redraw: the Google Play activity's view when googlePlayMode is
 * set, otherwise the main activity's view.
 */
package app.game;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class AltRenderTask implements Runnable {
	
	public AltRenderTask (final OptionsDialog.ReceiveTask _boardRenderer) {
	}
	
	@Override
	public void run() {
		if(EvteRiaActivity.googlePlayMode)
			MyGooglePlayActivity.gameView.requestRender();
		else
			EvteRiaActivity.gameView.requestRender();
	}

}
