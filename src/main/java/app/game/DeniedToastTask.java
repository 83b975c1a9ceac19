/*
 * Shows a long toast with the play-change-denied message over the main activity; the constructor
 * argument is ignored.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class DeniedToastTask implements Runnable {
    public DeniedToastTask(OptionsDialog.ReceiveTask renderer) {
    }

    public void run() {
        Toast.makeText(EvteRiaActivity.mainActivity, R.string.play_change_request_denied, Toast.LENGTH_LONG).show();
    }
}
