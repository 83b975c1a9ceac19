// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.c.k;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The client of the service. Each client signs in as a new player of its own; connecting always
 * succeeds and calls the connection callbacks (on the main thread, after the call returns).
 */
public class e {
    private static int playerCount = 0;

    /** The player this client signs in as (read by the players and rooms stand-ins). */
    public final String playerId;

    private final ArrayList<b_2> connectionCallbacks;
    private boolean connected = false;

    e(a_2 builder) {
        playerId = "player" + (++playerCount);
        connectionCallbacks = new ArrayList<b_2>(builder.o);
    }

    // connect
    public void a() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (b_2 callbacks : connectionCallbacks) {
                callbacks.a((Bundle) null);
            }
        });
    }

    // disconnect
    public void b() {
        connected = false;
    }

    // is connected
    public boolean d() {
        return connected;
    }

    /** Connection callbacks. */
    public interface b_2 {
        // connected
        void a(Bundle connectionHint);

        // connection suspended
        void a(int cause);
    }

    /** Connection-failed listener. */
    public interface c_2 {
        void a(app.model.a_2 result);
    }

    /** Builds a client. */
    public static class a_2 {
        // connection callbacks
        public final ArrayList<b_2> o = new ArrayList<b_2>();
        // connection-failed listeners
        public final ArrayList<c_2> p = new ArrayList<c_2>();
        // the APIs asked for
        public final Map<b.c.a.a.c.k.a_2, Object> j = new HashMap<b.c.a.a.c.k.a_2, Object>();
        // scopes
        public final Set<Scope> c = new HashSet<Scope>();
        public final Set<Scope> b_4 = new HashSet<Scope>();

        public a_2(Context context) {
        }

        // build
        public e a() {
            return new e(this);
        }
    }
}
