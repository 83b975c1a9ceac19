/*
 * Shows a list dialog of places to add to and broadcasts the one picked. Callers set the static
 * addCount, addOptions and addChoices before the dialog is created. The first addCount labels are
 * shown, and a tap sends the addChoices entry at the tapped label's index.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.EvteRia.MyApplication;
import com.EvteRia.R;

public class AddDialog extends DialogFragment {
    public static Byte addCount = 0;
    public static String[] addOptions;
    public static String[] addChoices;
    @Override
    public Dialog onCreateDialog(Bundle b) {
        // addCount is a Byte, so the list holds at most 127 labels, and addOptions needs at least
        // addCount entries or the copy throws.
        String[] addTemp = new String[addCount];
        for (byte i1 = 0; i1 < addCount; i1++) {
            addTemp[i1] = addOptions[i1];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rAdd_Where);
        builder.setItems(addTemp, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int item) {
                Intent intent = new Intent("com.EvteRiaWifi.action.WHAT_TO_EDITOR_ADD_OF_WEC_GAME");
                // item indexes addChoices, not the shown labels, so the two arrays must stay
                // aligned entry for entry.
                intent.putExtra("THE_ACTUALLY_WHAT_TO_EDITOR_ADD", addChoices[item]);
                MyApplication.appContext.sendBroadcast(intent);
            }
        });
        AlertDialog alert = builder.create();
        return alert;
    }
}
