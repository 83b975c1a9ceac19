// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

/**
 * Listens for the updates of the local player's own room.
 */
public interface b_2 {
    // the room has been created
    void a(int statusCode, d room);

    // the room has been joined
    void b(int statusCode, d room);

    // every participant of the room is connected
    void c(int statusCode, d room);

    // the room has been left
    void a(int statusCode, String roomId);
}
