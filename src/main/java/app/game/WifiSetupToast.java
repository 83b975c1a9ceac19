/*
 * Runnable that shows a long toast with the WiFi_setup_complete string, using the main activity
 * instance as context; the constructor argument is ignored.
 */
package app.game;

import android.widget.Toast;

import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class WifiSetupToast implements Runnable {
	
	   public WifiSetupToast (final OptionsDialog.ReceiveTask _boardRenderer) {
	   }
	   
       @Override
       public void run(){
          Toast toast = Toast.makeText(EvteRiaActivity.instance, R.string.WiFi_setup_complete, Toast.LENGTH_LONG);
          toast.show();
       }
    }
