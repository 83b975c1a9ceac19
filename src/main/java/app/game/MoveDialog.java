/*
 * Shows a dialog listing move targets and broadcasts the tapped one. newInstance stores the array
 * in a static field that all instances share and that is read again at tap time. The count field
 * sets how many leading entries are listed.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.EvteRia.MyApplication;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class MoveDialog extends DialogFragment {
	
	/**
	 * Must be set before the dialog is created and be no larger than the length of moveTargets; at
	 * 0 the list is empty.
	 */
	public Byte count = (byte)0;
	
	public static String[] moveTargets;
	
	public static MoveDialog newInstance(String[] targets) {
		MoveDialog dialog = new MoveDialog();
        MoveDialog.moveTargets = targets;

        Resources resources = EvteRiaActivity.resources;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	String[] items = new String[count];

    	// With count 2 the rows are moveTargets[0] and [1], and a tap on row 1 sends
    	// moveTargets[1].
    	for (Byte i = 0; i < count; ++i) {
			items[i] = moveTargets[i];
		}
    	
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rMove_What)
               .setItems(items, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                   	Intent iAction = new Intent("com.EvteRiaWifi.action.WHAT_TO_MOVE_OF_WEC_GAME");
                   	iAction.putExtra("THE_ACTUALLY_WHAT_TO_MOVE", moveTargets[which]);
           			
           			MyApplication.appContext.sendBroadcast(iAction);
                   }
               });
        // Create the AlertDialog object and return it
        AlertDialog alert = builder.create();
        return alert;
    }
    
}
