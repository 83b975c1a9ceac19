// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.c.k;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * One API of the service that a client can ask for.
 */
public class a_2 {
    public final ImpliedScopes a_5 = new ImpliedScopes();

    /** Tells the scopes an API implies; the stand-in's APIs imply none. */
    public static class ImpliedScopes {
        public List<Scope> a(Object options) {
            return new ArrayList<Scope>();
        }
    }
}
