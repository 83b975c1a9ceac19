// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package app.model;

import android.app.PendingIntent;

/**
 * The outcome of a failed connection, as the connection-failed listener is given it.
 */
public class a_2 extends ConnectionResult {
    // error code
    public final int c;
    // the intent that starts the fix, if any
    public final PendingIntent d;

    public a_2(int errorCode, PendingIntent resolution) {
        super(errorCode, resolution);
        c = errorCode;
        d = resolution;
    }

    // has resolution
    public boolean d0() {
        return d != null;
    }
}
