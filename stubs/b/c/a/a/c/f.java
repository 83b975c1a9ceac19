// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Checks that the service is there. The stand-in service is always there.
 */
public class f {
    // the error dialog for an error code: the stand-in has none
    public static Dialog a(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return null;
    }

    // is the service available: 0 = yes
    public static int c(Context context) {
        return 0;
    }
}
