// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The description of a room, as built (read by the rooms stand-in).
 */
public class k {
    public final b_2 updateListener;
    public final f statusListener;
    public final g messageListener;
    public final String invitationId;
    public final ArrayList<String> invitees;
    public final Bundle autoMatchCriteria;

    public k(e.a_2 builder) {
        updateListener = builder.updateListener;
        statusListener = builder.b;
        messageListener = builder.c;
        invitationId = builder.e;
        invitees = new ArrayList<String>(builder.g);
        autoMatchCriteria = builder.h;
    }
}
