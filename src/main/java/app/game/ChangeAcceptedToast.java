/*
 * Shows the play change request accepted string as a long toast over EvteRiaActivity.instance when
 * run; the constructor ignores its argument.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

    public class ChangeAcceptedToast implements Runnable {
        public ChangeAcceptedToast(OptionsDialog.ReceiveTask renderer) {}
        @Override
        public void run(){
            Toast.makeText(EvteRiaActivity.instance, R.string.play_change_request_accepted, Toast.LENGTH_LONG).show();
        }
    }
