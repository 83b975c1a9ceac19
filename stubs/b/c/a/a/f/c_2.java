// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f;

import android.content.Intent;

import b.c.a.a.c.k.e;
import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game part of the service: its API, scope, invitations, rooms and players.
 */
public class c_2 {
    // the API
    public static final b.c.a.a.c.k.a_2 f = new b.c.a.a.c.k.a_2();
    // the scope
    public static final Scope d = new Scope("games");
    // invitations
    public static final Invitations h = new Invitations();
    // real-time rooms
    public static final b.c.a.a.g.d.e i = new b.c.a.a.g.d.e();
    // players
    public static final Players j = new Players();

    // sign out
    public static void a(e client) {
        client.b();
    }

    /** Invitations to rooms. */
    public static class Invitations {
        /** The invitation listener each client registered; the rooms stand-in hands invitations to them. */
        public final Map<e, b.c.a.a.f.i.c_2> listeners = new LinkedHashMap<e, b.c.a.a.f.i.c_2>();

        // the invitation inbox: a plain intent whose result the caller is given
        public Intent a(e client) {
            return new Intent("b.c.a.a.INVITATION_INBOX");
        }

        // register the invitation listener of a client
        public void a(e client, b.c.a.a.f.i.c_2 listener) {
            listeners.put(client, listener);
        }
    }

    /** Players. */
    public static class Players {
        // the id of the client's player
        public String a(e client) {
            return client.playerId;
        }
    }
}
