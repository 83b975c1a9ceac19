/*
 * Lists what can be deleted and broadcasts the choice. The static deleteCount, deleteOptions and
 * deleteChoices are filled before creation. The dialog shows the first deleteCount labels, and on
 * a tap it sends the deleteChoices value at that same position, which can differ from the label
 * text.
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

public class DeleteDialog extends DialogFragment {
    public static Byte deleteCount = 0;
    public static String[] deleteOptions;
    public static String[] deleteChoices;
    @Override
    public Dialog onCreateDialog(Bundle b) {
        // A Byte count caps the list at 127, and deleteOptions shorter than deleteCount makes the
        // loop throw.
        String[] deleteTemp = new String[deleteCount];
        for (byte i1 = 0; i1 < deleteCount; i1++) {
            deleteTemp[i1] = deleteOptions[i1];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rDelete_What);
        builder.setItems(deleteTemp, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int item) {
                Intent intent = new Intent("com.EvteRia.action.WHAT_TO_EDITOR_DELETE_OF_WEC_GAME");
                // The extra is read from deleteChoices, so it must be filled in the same order as
                // deleteOptions.
                intent.putExtra("THE_ACTUALLY_WHAT_TO_EDITOR_DELETE", deleteChoices[item]);
                MyApplication.appContext.sendBroadcast(intent);
            }
        });
        AlertDialog alert = builder.create();
        return alert;
    }
}
