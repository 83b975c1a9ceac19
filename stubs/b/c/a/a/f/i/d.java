// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i;

/**
 * A participant of a room: one player in that room, under an id of its own.
 */
public class d {
    private final String id;
    /** The player sitting here (read by the room stand-in). */
    public final String playerId;
    private final String displayName;

    public d(String id, String playerId, String displayName) {
        this.id = id;
        this.playerId = playerId;
        this.displayName = displayName;
    }

    // participant id
    public String A() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
