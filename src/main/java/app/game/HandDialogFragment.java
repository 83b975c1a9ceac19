/*
 * Asks whether the reinforcement goes right or left. The chosen localized label is broadcast to
 * the reinforce-hand receiver.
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

public class HandDialogFragment extends DialogFragment 
{
	  /**
	   * Static, so newInstance must run before onCreateDialog reads the labels.
	   */
	  public static Resources resources;
	  /**
	   * Fetches resources from whichever activity holds the game view; the bundle is not attached
	   * to the fragment.
	   */
	  public static HandDialogFragment newInstance()
	  {
	    HandDialogFragment f = new HandDialogFragment();

	    Bundle args = new Bundle();
	    if (MyGooglePlayActivity.gameViewActive) 
			resources = MyGooglePlayActivity.mainActivity.getResources();
		else
			resources = EvteRiaActivity.activity.getResources();
	    return f;
	  }
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
    	// Both labels are localized, so the receiver has to compare against the same locale's
    	// strings.
    	final String[] handKeys = {resources.getString(R.string.rRight), resources.getString(R.string.rLeft)};
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle( R.string.rMakeRightOrLeft );
        builder.setItems( handKeys , new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog , int which )
            {
                Intent intent = new Intent( "com.EvteRia.action.WHAT_HAND_REINFORCE_OF_WEC_GAME" );
                // Sends the localized text itself, not a key, unlike the drop dialog.
                intent.putExtra( "THE_ACTUALLY_WHAT_HAND_REINFORCE" , handKeys[which] );	
                if (MyGooglePlayActivity.gameViewActive)
                	MyApplication.context.sendBroadcast( intent );
				else
                	MyApplication.context.sendBroadcast( intent );
            }
        } );
        AlertDialog dialog = builder.create();
        return dialog;
    }
}
