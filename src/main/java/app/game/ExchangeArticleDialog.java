/*
 * Shows a list of articles the player may offer in a multiplayer exchange and broadcasts the
 * picked one. newInstance stores the offer list in a static field, itemCount decides how many of
 * its entries the dialog shows, and onCreateDialog copies that leading part into the list. A tap
 * sends the chosen article's text in a broadcast intent.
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

//on a multiplayer action: what to exchange of wec game
public class ExchangeArticleDialog   extends DialogFragment {
public static String[] exchangeItems;
public static ExchangeArticleDialog  newInstance(final String[] exchangeItemsStr) {

 /**
  * Creates a new instance and stores the items to offer.
  */
 ExchangeArticleDialog f = new ExchangeArticleDialog();
                             Bundle args = new Bundle();
        // The array is static, so a later newInstance replaces it for every instance, including
        // one already on screen.
        exchangeItems=     exchangeItemsStr;
  Resources tr=  EvteRiaActivity.resources;

  	 Resources r = MyGooglePlayActivity.gameViewActive?
  	  	  MyGooglePlayActivity.mainActivity.getResources()
  	  	  :EvteRiaActivity.activity.getResources();
  return f;
}
/**
 * newInstance leaves this at 0, so the list is empty unless it is set before onCreateDialog runs;
 * it must not exceed exchangeItems.length.
 */
public              Byte itemCount= 0;
@Override
public                 Dialog onCreateDialog(Bundle dlg) {

 String[]          items         = new String[ itemCount ];
 for(  Byte x00= 0;  x00< itemCount;  x00++  ) {
       items[x00]= exchangeItems[x00];
      }
 AlertDialog.Builder builder   = new AlertDialog.Builder(   getActivity()   );
                     builder.setTitle( R.string.rExchangeWhatArticle );
                     builder.setItems( items, new DialogInterface.OnClickListener() {
       @Override
       public void onClick(          DialogInterface iFace
       ,int               which ) {
				Intent wifiIntent = new Intent( "com.EvteRiaWifi.action.WHAT_TO_EXCHANGE_OF_WEC_GAME" );
                       // which indexes items, whose entries are the first itemCount of
                       // exchangeItems, so the same index gives the same article.
                       wifiIntent.putExtra( "THE_ACTUALLY_WHAT_TO_EXCHANGE", exchangeItems[ which ]  );
   if( MyGooglePlayActivity.gameViewActive )
   MyGooglePlayActivity.app.instance.sendBroadcast( wifiIntent );
   else
   MyApplication.instance.sendBroadcast( wifiIntent );
      }
   });
   AlertDialog dlgInst   =  builder.create();
   return dlgInst;                 	}//onCreateDialog
                  	                }// class end
