/*
 * Builds the dialog that asks where a piece fires, based on GameState.fireMode. The jet modes
 * offer ground or air, and the sub modes offer ground or subterranean; each records two options
 * and their fire level in GameFlags, and a tap broadcasts the matching target key. Any other mode
 * gives a one-item error dialog and resets the cell at GameState.limitA, and a tap broadcasts the
 * error text itself.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import app.resources.PieceNames;

import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class Bonus extends DialogFragment {

	
	/**
	 * Untranslated target keys, indexed like the dialog rows; only the first two slots are filled
	 * here.
	 */
	public String[] targets = new String[15];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	AlertDialog.Builder builder = null;
    	
        // Strings come from whichever activity currently shows the game view.
        Resources resources = (MyGooglePlayActivity.gameViewActive ?
    			MyGooglePlayActivity.mainActivity:
    			EvteRiaActivity.mainActivity).getResources();

    	// fireMode must be non-null, since equals is called on it.
    	if (GameState.fireMode.equals("sub_level_jet") ||
    			GameState.fireMode.equals("range_1_away_jet") ) {
    		builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(resources.getString(R.string.rJetFiresTo));
            // Both options share one fire level, so fireLevels[0] and [1] both hold the mode name.
            GameFlags.optionCounts[0] = 2;
            String[] items = new String[2];
            items[0] = resources.getString(R.string.rGround);
            // Labels are localized while targets keeps fixed keys, so the broadcast does not
            // depend on the language.
            targets[0] = "ground";
            GameFlags.fireLevels[0] = "sub_level_jet";
            items[1] = resources.getString(R.string.rAir);
            targets[1] = "air";
            GameFlags.fireLevels[1] = "sub_level_jet";
            
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	Intent iAction = new Intent("com.EvteRia.action.WHERE_TO_FIRE_OF_WEC_GAME");
                	// which is the tapped row: 0 sends ground and 1 sends air.
                	iAction.putExtra("THE_ACTUALLY_WHERE_TO_FIRE", targets[which]);
        			
        			MyApplication.appContext.sendBroadcast(iAction);
                }
            });
        }
    	else if (GameState.fireMode.equals("air_level_sub") ||
    			GameState.fireMode.equals("range_1_away_sub") ) {
    		builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(resources.getString(R.string.rSubFiresTo));
            GameFlags.optionCounts[0] = 2;
            String[] items = new String[2];
            items[0] = resources.getString(R.string.rGround);
            targets[0] = "ground";
            GameFlags.fireLevels[0] = "air_level_sub";
            // Same layout as the jet case, with air replaced by subterranean.
            items[1] = resources.getString(R.string.rSubterranean);
            targets[1] = "subterranean";
            GameFlags.fireLevels[1] = "air_level_sub";
            
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	Intent iAction = new Intent("com.EvteRia.action.WHERE_TO_FIRE_OF_WEC_GAME");
                	iAction.putExtra("THE_ACTUALLY_WHERE_TO_FIRE", targets[which]);
        			
        			MyApplication.appContext.sendBroadcast(iAction);
                }
            });
    	}
    	else {
            // Use the Builder class for convenient dialog construction
            builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(resources.getString(R.string.rFireSelectionError));
            String[] dummyItems = new String[1];
            dummyItems[0] = resources.getString(R.string.rFireSelectionError);
            // Final copy so the click listener can read the array.
            final String[] items = dummyItems;

            // The error text takes the place of a fire level in slot 0.
            GameFlags.fireLevels[0] = resources.getString(R.string.rFireSelectionError);
            // Resets the cell given by GameState.limitA before the error dialog is built.
            PieceNames.resetCell((int) GameState.limitA);
            
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	Intent iAction = new Intent("com.EvteRia.action.WHERE_TO_FIRE_OF_WEC_GAME");
                	// Only one row exists, so which is 0 and the error text is broadcast.
                	iAction.putExtra("THE_ACTUALLY_WHERE_TO_FIRE", items[which]);
        			
        			MyApplication.appContext.sendBroadcast(iAction);
                }
            });
        }

        // Create the AlertDialog object and return it
        AlertDialog alert = builder.create();
        
        return alert;
    }
    
}
