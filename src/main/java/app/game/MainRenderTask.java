/*
 * Runnable that requests a redraw, using the Google Play activity's view while gameViewActive is
 * true and the main activity's view otherwise.
 */
package app.game;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class MainRenderTask implements Runnable {
	
	public MainRenderTask (final OptionsDialog.ReceiveTask _boardRenderer) {
	}
	
	@Override
	public void run() {
		if(MyGooglePlayActivity.gameViewActive)
			MyGooglePlayActivity.gameView.requestRender();
        
		else
			EvteRiaActivity.gameView.requestRender();
	}
}
