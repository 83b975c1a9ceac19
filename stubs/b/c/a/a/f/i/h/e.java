// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * What a room to make or join is to be.
 */
public class e {
    // the auto-match criteria: how many random opponents to find
    public static Bundle a(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minAutoMatchPlayers);
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    // a builder with the listener of the room's own updates
    public static a_2 a(b_2 listener) {
        return new a_2(listener);
    }

    /** Builds the description of a room. */
    public static class a_2 {
        final b_2 updateListener;
        // room status listener
        public f b;
        // message listener
        public g c;
        // the invitation to accept
        public String e;
        // the players to invite
        public final ArrayList<String> g = new ArrayList<String>();
        // the auto-match criteria
        public Bundle h;

        a_2(b_2 listener) {
            updateListener = listener;
        }

        // set the auto-match criteria
        public a_2 a(Bundle autoMatchCriteria) {
            h = autoMatchCriteria;
            return this;
        }
    }
}
