/* Stand-in GW server (not the real WMS back end): answers one command. */
package gwserver;

public interface Handler {
    Reply handle(Request request);
}
