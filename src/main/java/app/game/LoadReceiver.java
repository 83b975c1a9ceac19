/*
 * Loads a named saved game on request and redraws the board. The broadcast carries a save name and
 * an operation word. For "LOAD", constructing a FileHeader performs the load, and the view of
 * whichever activity is active is asked to redraw.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.MyGooglePlayActivity;

public class LoadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String whichLoad = intent.getStringExtra("THE_ACTUAL_LOAD_NAME");
        String whichOption = intent.getStringExtra("THE_LOAD_OR_SAVE");
        // Only "LOAD" is acted on and other values do nothing. A missing operation extra makes
        // equals throw, and that happens outside the try.
        if (whichOption.equals("LOAD")) {
            try {
                // The instance is discarded, and a failed load is logged and reported to the
                // user with a short message.
                new FileHeader(whichLoad);
                // gameViewActive picks which activity's view holds the board, so only that one is
                // redrawn.
                if (MyGooglePlayActivity.gameViewActive)
                    MyGooglePlayActivity.gameView.requestRender();
                else
                    EvteRiaActivity.glView.requestRender();
            } catch(Exception e) {
                Log.e("LoadReceiver", "Loading saved game failed", e);
                Toast.makeText(context, "Could not load the saved game", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
