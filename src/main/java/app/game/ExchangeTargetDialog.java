/*
 * Shows the partners an article can be exchanged with and broadcasts the chosen one. newInstance
 * keeps the targets in a static array, targetCount limits how many appear, and a tap sends the
 * target text by broadcast. Cancelling clears the current game selection instead of sending
 * anything.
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

public class ExchangeTargetDialog   extends DialogFragment {

public static String[] exchangeTargets;
public static ExchangeTargetDialog  newInstance(final String[] exchangeItemsStr) {

 /**
  * Creates a new instance and stores the targets to offer.
  */
 ExchangeTargetDialog f = new ExchangeTargetDialog();
                             Bundle args = new Bundle();
 // Static and shared, so each newInstance call overwrites the targets seen by any instance still
 // open.
 exchangeTargets=     exchangeItemsStr;
  	 Resources r = MyGooglePlayActivity.gameViewActive?
  	  	  MyGooglePlayActivity.mainActivity.getResources()
  	  	  :EvteRiaActivity.activity.getResources();
  return f;
}

/**
 * Stays 0 unless set after newInstance, which gives an empty list; a value above
 * exchangeTargets.length makes the copy loop throw ArrayIndexOutOfBoundsException.
 */
public                      Byte targetCount= 0;

/** Back on the partner list (or on an empty one): the article chosen to exchange is let go. */
@Override
public void onCancel( DialogInterface dlg ) {
 GameActions.clearSelection();
}
@Override
public               Dialog onCreateDialog(Bundle dlg) {

 String[]          items        = new String[ targetCount ];
 for(  Byte x00= 0;  x00< targetCount;  x00++  ) {
       items[x00]= exchangeTargets[x00];
      }
 AlertDialog.Builder builder   = new AlertDialog.Builder(   getActivity()   );
                     builder.setTitle( R.string.rExchangeTo );
                     builder.setItems( items, new DialogInterface.OnClickListener() {
       @Override
       public void onClick(          DialogInterface iFace
       ,int               which ) {
       	Intent wifiIntent = new Intent( "com.EvteRiaWifi.action.WHAT_TO_EXCHANGE_WITH_OF_WEC_GAME" );
              // Sends the text itself rather than the index; with which below targetCount it
              // equals items[which].
              wifiIntent.putExtra( "THE_ACTUALLY_WHAT_TO_EXCHANGE_WITH",   exchangeTargets[ which ]  );
   if( MyGooglePlayActivity.gameViewActive )
   MyGooglePlayActivity.app.instance.sendBroadcast( wifiIntent );
   else
   MyApplication.instance.sendBroadcast( wifiIntent );
      }
   });
   AlertDialog dlgInst   =  builder.create();
   return dlgInst;                 	}//onCreateDialog
                  	                }// class end
