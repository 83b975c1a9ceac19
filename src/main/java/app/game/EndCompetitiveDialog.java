/*
 * Builds a three-choice list dialog for ending a competitive game and, when one is tapped,
 * broadcasts the chosen label so a receiver elsewhere can act on it. The labels come from string
 * resources, and the same three strings are also copied into GameState.endCompetitiveLabels, so a
 * receiver can compare the broadcast text against them.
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

public class EndCompetitiveDialog   extends DialogFragment {

static { Byte.valueOf( (byte)-1 ); }

@Override
public Dialog onCreateDialog(Bundle dlg) {
       Byte.valueOf( (byte)0 );

  	  // Resources come from the Google Play activity while its game view is active, otherwise from
  	  // the main activity; the static reference used must be set before the dialog is created.
  	  Resources r = MyGooglePlayActivity.gameViewActive?
  	                MyGooglePlayActivity.mainActivity.getResources()
  	              : EvteRiaActivity.activity.getResources();
      AlertDialog.Builder builder   = new AlertDialog.Builder(   getActivity()   );
                          builder.setTitle( r.getString( R.string.rEndCompetitive ) );
      final String items[]  =new String[]{      r.getString(    R.string.rSaveThenStart    ),
                                                     r.getString(     R.string.rDontSaveDontClear     )
                                                     ,r.getString(     R.string.rDontSaveDoClear     )
                                                     };
                                     // Indices 0 to 2 follow the order of items, so the broadcast
                                     // text for choice n equals endCompetitiveLabels[n].
                                     GameState.endCompetitiveLabels[ 0 ]= r.getString(      R.string.rSaveThenStart      );
                                     GameState.endCompetitiveLabels[ 1 ]= r.getString(     R.string.rDontSaveDontClear     );
                                     GameState.endCompetitiveLabels[ 2 ]= r.getString(     R.string.rDontSaveDoClear     );
                          builder.setItems( items         , new DialogInterface.OnClickListener() {
       @Override
       public void onClick( DialogInterface dialog, int which ) {
       	Intent wifiIntent= new Intent( "com.EvteRia.action.END_OF_COMPETITIVE_MOVE" );
              // The extra carries the visible label text, not an index, so receivers have to match
              // on the localized string.
              wifiIntent.putExtra(    "THE_ACTUALLY_END_OF_COMPETITIVE_MOVE", items[ which ]    );
   if( MyGooglePlayActivity.gameViewActive )
   MyGooglePlayActivity.app.instance.sendBroadcast( wifiIntent );
   else
   MyApplication.instance.sendBroadcast( wifiIntent );
   }});
   final AlertDialog dlgInst   =  builder.create();
   return dlgInst;
 }

} //subclass end: EndCompetitiveDialog
