/*
 * Offers a list of things to drop and broadcasts the tapped one. Unlike the add and delete
 * dialogs, the broadcast value is the label text itself, taken from the shared static dropOptions.
 * The count shown comes from a per-instance field.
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

public class DropDialog extends DialogFragment {
    /**
     * The constructor sets this to 0, and it sizes the list. A caller sets it on the instance
     * before showing, or no items appear.
     */
    public Byte optionCount;
    public static String[] dropOptions;
    public DropDialog() {
        optionCount = 0;
    }
    @Override
    public Dialog onCreateDialog(Bundle b) {
        String[] dropTemp = new String[optionCount];
        for (byte i1 = 0; i1 < optionCount; i1++) {
            // dropOptions is static and shared by every instance, so it must hold at least
            // optionCount labels when the dialog is created.
            dropTemp[i1] = dropOptions[i1];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rDropWhat);
        builder.setItems(dropTemp, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int item) {
                Intent intent = new Intent("com.EvteRia.action.WHAT_TO_DROP_OF_WEC_GAME");
                intent.putExtra("THE_ACTUALLY_WHAT_TO_DROP", dropOptions[item]);
                MyApplication.appContext.sendBroadcast(intent);
            }
        });
        AlertDialog alert = builder.create();
        return alert;
    }
}
