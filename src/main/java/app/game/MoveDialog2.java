package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.EvteRia.MyApplication;
import com.EvteRia.R;

/**
 * Shows moveOptions as labels but broadcasts the matching moveChoices entry. Both arrays must line
 * up by index and hold at least moveCount entries.
 */
public class MoveDialog2 extends DialogFragment {
    public static Byte moveCount = 0;
    public static String[] moveOptions;
    public static String[] moveChoices;
    @Override
    public Dialog onCreateDialog(Bundle b) {
        String[] moveTemp = new String[moveCount];
        for (byte i1 = 0; i1 < moveCount; i1++) {
            moveTemp[i1] = moveOptions[i1];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rMove_What);
        builder.setItems(moveTemp, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int item) {
                Intent intent = new Intent("com.EvteRiaWifi.action.WHAT_TO_EDITOR_MOVE_OF_WEC_GAME");
                intent.putExtra("THE_ACTUALLY_WHAT_TO_EDITOR_MOVE", moveChoices[item]);
                MyApplication.appContext.sendBroadcast(intent);
            }
        });
        AlertDialog alert = builder.create();
        return alert;
    }
}
