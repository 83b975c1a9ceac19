/*
 * Lets the player pick which of two pieces picks up and broadcasts the chosen name. pickupNames
 * must be filled before the dialog is created.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

public class PickupDialogFragment extends DialogFragment {
	/**
	 * Needs at least two entries; only indexes 0 and 1 are shown.
	 */
	public static String[] pickupNames;
	/**
	 * Boxed Byte field used only as the copy loop's counter.
	 */
	private Byte i = 0;
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
    	String[] pickups = new String[2];
    	for ( i = 0; i < 2; i++ )
    	{
    		pickups[i] = pickupNames[i];
    	}
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle( R.string.rWhichPiecePicksUp );
        builder.setItems( pickups , new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog , int which )
            {
                Intent intent = new Intent( "com.EvteRia.action.WHAT_PIECES_PICKUP_OF_WEC_GAME" );
                // which is 0 or 1, so the name sent is the same entry the list displayed.
                intent.putExtra( "THE_ACTUALLY_WHAT_PIECES_PICKUP" , pickupNames[which] );	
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
