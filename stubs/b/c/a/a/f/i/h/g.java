// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

/**
 * Listens for the messages sent to the local player in a room.
 */
public interface g {
    void a(a_2 message);
}
