/*
 * Shows a two-item pickup dialog and broadcasts the picked item. newInstance puts the pickup array
 * both in the fragment arguments and in a static field shared by all instances. onCreateDialog
 * uses the static copy and falls back to the arguments only when that copy is null.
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

public class Cell extends DialogFragment {
	
	/**
	 * Shared by every instance and read again when a row is tapped.
	 */
	public static String[] targets;
	
	public Cell() {
	}
	
    public static Cell newInstance(String[] pickups) {
        Cell dialog = new Cell();

        Bundle args = new Bundle();
        args.putStringArray("targets", pickups);
        dialog.setArguments(args);
        Cell.targets = pickups;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	// Exactly two rows are shown, so targets needs at least two entries or the copy throws;
    	// any extra entries are ignored.
    	String[] items = new String[2];
    	if (targets == null) {
    		targets = getArguments().getStringArray("targets");
    	}
    	
    	for (Byte i = 0; i < 2; ++i) {
			items[i] = targets[i];
		}
    	
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rPickupWhat)
               .setItems(items, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                   	Intent iAction = new Intent("com.EvteRiaWifi.action.WHAT_TO_PICKUP_OF_WEC_GAME");
                   	iAction.putExtra("THE_ACTUALLY_WHAT_TO_PICKUP", targets[which]);

           			MyApplication.appContext.sendBroadcast(iAction);
                   }
               });
        // Create the AlertDialog object and return it
        AlertDialog alert = builder.create();
        return alert;
    }
    
}
