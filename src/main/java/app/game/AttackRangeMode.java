/*
 * Shows a list dialog of fire targets and broadcasts the one the player taps. newInstance stores
 * the target array in a static field, so every instance shares it and the click handler reads it
 * again at tap time. The count field decides how many leading entries appear.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.EvteRia.MyApplication;
import com.EvteRia.R;

public class AttackRangeMode extends DialogFragment {

	
	/**
	 * Number of leading targets shown; it must not exceed the length of fireTargets, or the copy
	 * loop throws.
	 */
	public Byte count = (byte)0;

	
	public static String[] fireTargets;
	
	
	public static AttackRangeMode newInstance(String[] fireTargets) {
		AttackRangeMode dialog = new AttackRangeMode();
        AttackRangeMode.fireTargets = fireTargets;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	String[] items = new String[count];
    	
    	// Copies entries 0 to count-1, so with count 3 the list shows fireTargets[0] to [2].
    	for (Byte i = 0; i < count; i++) {
			items[i] = fireTargets[i];
		}
    	
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rFireWhat)
               .setItems(items, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                   	Intent iAction = new Intent("com.EvteRiaWifi.action.WHAT_TO_FIRE_OF_WEC_GAME");
                   	iAction.putExtra("THE_ACTUALLY_WHAT_TO_FIRE", fireTargets[which]);
           			
           			MyApplication.appContext.sendBroadcast(iAction);
                   }
               });
        // Create the AlertDialog object and return it
        AlertDialog alert = builder.create();
        return alert;
    }
    
}
