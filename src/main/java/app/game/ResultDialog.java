/*
 * Shows a one-line result or prompt dialog about the opponent and broadcasts that line when
 * tapped. newInstance stores a key and the resources in static fields, and onCreateDialog turns
 * the key into a localized line, so newInstance must run before the dialog is created.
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

public class ResultDialog  extends DialogFragment {
public static        String promptKey;
/**
 * Static, so the resources picked at the last newInstance call serve every later dialog.
 */
public static     Resources r;

public static  ResultDialog newInstance(   String resultString  ) {

       ResultDialog f = new ResultDialog();
                    Bundle args = new Bundle();
                 promptKey=resultString; //e.g. DRAW
                  r = MyGooglePlayActivity.gameViewActive?
  	  	  MyGooglePlayActivity.mainActivity.getResources()
  	  	  :EvteRiaActivity.activity.getResources();
      return f;
}

@Override
public Dialog onCreateDialog(Bundle dlg) {
final          String[]  items;
               items=new String[1];
  	 AlertDialog.Builder builder   = new AlertDialog.Builder(   getActivity()   );
          builder.setTitle( R.string.rOpponent );

          // The key is checked with ==, which compares references; string literals are interned,
          // so a caller passing the literal "DRAW" selects rDraw. If no check matches, items[0]
          // stays null.
          if(promptKey=="PROMPT_WHITE")items[0]=r.getString(R.string.rWhite_Prompt);
        if(promptKey=="PROMPT_BLACK")items[0]=r.getString(R.string.rBlack_Prompt);
        if(promptKey=="WHITE"       )items[0]=r.getString(R.string.rWinner_Is_White);
        if(promptKey=="BLACK"       )items[0]=r.getString(R.string.rWinner_Is_Black);
        if(promptKey=="DRAW"   )items[0]=r.getString(R.string.rDraw);
        builder.setItems( items, new DialogInterface.OnClickListener() {
        @Override
        public              void onClick(          DialogInterface di
        ,int               which) {

       Intent wifiIntent                =  new Intent(
               "com.EvteRia.action.WHAT_ENDTHISTURN_OF_WEC_GAME" );
              // Sends the localized line itself; with a single item the tap position is always 0.
              wifiIntent.putExtra( "THE_ACTUALLY_WHAT_ENDTHISTURN",  items[which] );
   if( MyGooglePlayActivity.gameViewActive )
   MyGooglePlayActivity.app.instance.sendBroadcast( wifiIntent );
   else
   MyApplication.instance.sendBroadcast( wifiIntent );
      }//onClick
   });
   AlertDialog dlgInst   =  builder.create();
   return dlgInst;
  } //onCreateDialog()
} //subclass end
