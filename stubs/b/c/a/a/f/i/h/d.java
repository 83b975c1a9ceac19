// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

import java.util.ArrayList;

/**
 * A room as it is at one moment: its id and its participants.
 */
public class d {
    private final String id;
    private final ArrayList<b.c.a.a.f.i.d> participants;

    public d(String id, ArrayList<b.c.a.a.f.i.d> participants) {
        this.id = id;
        this.participants = participants;
    }

    // room id
    public String j() {
        return id;
    }

    // participants
    public ArrayList<b.c.a.a.f.i.d> c0() {
        return new ArrayList<b.c.a.a.f.i.d>(participants);
    }

    // the participant id of a player, or null if the player is not in the room
    public String a(String playerId) {
        for (b.c.a.a.f.i.d participant : participants) {
            if (participant.playerId.equals(playerId)) {
                return participant.A();
            }
        }
        return null;
    }
}
