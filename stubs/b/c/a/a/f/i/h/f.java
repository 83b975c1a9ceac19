// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

import java.util.List;

/**
 * Listens for the status of a room and of its participants (the letters of the peer events are
 * this stand-in's choice).
 */
public interface f {
    // connected to the room
    void a(d room);

    // the room is connecting
    void b(d room);

    // disconnected from the room
    void c(d room);

    // the room is auto-matching
    void d(d room);

    // peers invited
    void a(d room, List<String> participantIds);

    // peers declined
    void b(d room, List<String> participantIds);

    // peers joined
    void c(d room, List<String> participantIds);

    // peers left
    void d(d room, List<String> participantIds);

    // peers connected
    void e(d room, List<String> participantIds);

    // peers disconnected
    void f(d room, List<String> participantIds);

    // peer-to-peer connected
    void a(String participantId);

    // peer-to-peer disconnected
    void b(String participantId);
}
