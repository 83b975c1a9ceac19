// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i.h;

/**
 * A message received in a room.
 */
public class a_2 {
    // the message data
    public final byte[] c;

    public a_2(byte[] data) {
        c = data;
    }
}
