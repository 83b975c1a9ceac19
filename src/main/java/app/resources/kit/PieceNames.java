package app.resources.kit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import app.game.Refresher;

/** The checks and simple dialogs of the online activity, and its refresh. */
public class PieceNames {

    public static <T> T checkNotNull(T reference, String message) {
        return app.resources.util.PieceNames.checkNotNull(reference, message);
    }

    public static <T> T checkNotNull(T reference) {
        return app.resources.util.PieceNames.checkNotNull(reference);
    }

    /** Shows the message with an OK button. */
    public static void showAlert(Activity activity, String message) {
        makeSimpleDialog(activity, message).show();
    }

    /** A dialog with the message and an OK button, not shown yet. */
    public static Dialog makeSimpleDialog(Activity activity, String message) {
        return new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create();
    }

    public static void refresh() {
        Refresher.refresh();
    }
}
