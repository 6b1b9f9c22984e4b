/* Stand-in GW server (not the real WMS back end): one request of the protocol. */
package gwserver;

import java.util.Map;

public final class Request {
    public final String msgName;
    public final String userId;
    public final Map<String, String> params;

    public Request(String msgName, String userId, Map<String, String> params) {
        this.msgName = msgName;
        this.userId = userId;
        this.params = params;
    }

    /** The param's value, trimmed, or "" when it is missing. */
    public String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }
}
