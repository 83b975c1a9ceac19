// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i;

/**
 * Listens for invitations.
 */
public interface c_2 {
    // an invitation has arrived
    void a(a_2 invitation);

    // an invitation has been taken back
    void c(String invitationId);
}
