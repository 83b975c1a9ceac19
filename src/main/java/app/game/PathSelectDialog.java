/*
 * Asks which path to use, port, beeline or starboard, and broadcasts the choice as a fixed key.
 * newInstance stores the resources of whichever activity shows the game view in a static field.
 * onCreateDialog needs that field, so newInstance must run first.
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
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class PathSelectDialog extends DialogFragment {

	/**
	 * Shared by every instance and null until newInstance is called.
	 */
	public static Resources resources;
	
	public PathSelectDialog() {
	}
	
	public static PathSelectDialog newInstance(String[] pathSelectTargets) {
        PathSelectDialog dialog = new PathSelectDialog();

        // Chosen when the instance is created, not when the dialog is shown.
        PathSelectDialog.resources = (MyGooglePlayActivity.gameViewActive ?
    			MyGooglePlayActivity.mainActivity:
    			EvteRiaActivity.mainActivity).getResources();
    			
       return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		String call1 = "Port";
		String call2 = "Beeline";
		String call3 = "Starboard";
    	final String[] items = new String[3];
    	final String[] values = new String[3];
    	
    	// Labels are looked up by resource name in the com.EvteRia package. getIdentifier returns
    	// 0 for a missing name, and getString then throws Resources.NotFoundException.
    	items[0] = resources.getString(resources.getIdentifier(call1, "string", "com.EvteRia"));
    	items[1] = resources.getString(resources.getIdentifier(call2, "string", "com.EvteRia"));
    	items[2] = resources.getString(resources.getIdentifier(call3, "string", "com.EvteRia"));

    	// values line up with items by index, so the broadcast carries the same key in every
    	// language; tapping row 2 sends Starboard.
    	values[0] = "Port";
    	values[1] = "Beeline";
    	values[2] = "Starboard";

    	// Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rUsePath)
        	.
        	setItems(items,
                new DialogInterface.OnClickListener() {
                	@Override
                	public void onClick(DialogInterface dialog, int which) {
                		Intent iAction = new Intent("com.EvteRia.action.WHAT_PATH_SELECT_OF_WEC_GAME");
                		iAction.putExtra(
                				"THE_ACTUALLY_WHAT_PATH_SELECT", 
                				values[which]);
            			
                		MyApplication.appContext.sendBroadcast(iAction);
                	}
            	}
               );
        // Create the AlertDialog object and return it
        AlertDialog alert = builder.create();
        return alert;
    }
    
}
