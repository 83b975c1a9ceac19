/*
 * Lets the player pick a destination from a list and broadcasts the matching value. Three static
 * fields feed it: moveLabels supplies the visible text, moveValues the value sent for the same
 * index, and moveCount how many entries are shown.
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

//dialog: what to move to of wec game
public class MoveToDialog  extends DialogFragment {
public static String[] moveLabels;
public static String[] moveValues;
/**
 * Shared by all instances; with 0 the list is empty, and it must not exceed the length of either
 * array.
 */
public static Byte     moveCount= 0;

@Override
public Dialog onCreateDialog( Bundle dlg )
{
 String[]                  moveStrings = new String[ moveCount ];
 for(  Byte x00= 0;  x00< moveCount;  x00++  ) {
        moveStrings[ x00 ]=  moveLabels[ x00 ];
 }

 AlertDialog.Builder builder   = new AlertDialog.Builder(   getActivity()   );
                     builder.setTitle( R.string.rMove_To_Where );
                     builder.setItems( moveStrings, new DialogInterface.OnClickListener() {

  @Override
  public void onClick( DialogInterface iFace, int which ) {

   Intent wifiIntent =  new Intent( "com.EvteRiaWifi.action.WHAT_TO_EDITOR_MOVE_TO_OF_WEC_GAME" );
          // The broadcast carries moveValues[which], not the tapped label, so the two arrays must
          // stay aligned by index.
          wifiIntent.putExtra(    "THE_ACTUALLY_WHAT_TO_EDITOR_MOVE_TO", moveValues[ which ]   );
   if( MyGooglePlayActivity.gameViewActive )
   MyGooglePlayActivity.app.instance.sendBroadcast( wifiIntent );
   else
   MyApplication.instance.sendBroadcast( wifiIntent );
  }
 });
 AlertDialog dlgInst = builder.create();
 return dlgInst;
}

}
//class end
