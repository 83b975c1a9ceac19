/*
 * Asks whichever GL view currently shows the game to redraw, for posting to a thread.
 */
package app.game;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class RenderRequestRunnable implements Runnable 
{
	/**
	 * The task argument is accepted but not stored.
	 */
	public RenderRequestRunnable( OptionsDialog.ReceiveTask task )
	{
		
	}
	
	@Override
	public void run() 
	{
		if (MyGooglePlayActivity.gameViewActive) 
			MyGooglePlayActivity.gameView.requestRender();
		else
			EvteRiaActivity.glView.requestRender();
	}
}
