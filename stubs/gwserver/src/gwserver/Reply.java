/* Stand-in GW server (not the real WMS back end): one reply of the protocol. */
package gwserver;

import java.util.List;

public final class Reply {
    public final boolean normalStatus;
    public final String data;
    public final String error;

    public Reply(boolean normalStatus, String data, String error) {
        this.normalStatus = normalStatus;
        this.data = data == null ? "" : data;
        this.error = error == null ? "" : error;
    }

    /** Success carrying data ("" for a write). */
    public static Reply ok(String data) {
        return new Reply(true, data, "");
    }

    /** Rows joined with "&&&"; no rows is status false with empty data, as the screens expect. */
    public static Reply list(List<String> rows) {
        return rows.isEmpty() ? new Reply(false, "", "") : ok(String.join("&&&", rows));
    }

    /** A failure: status false, the text as error and as data, so screens testing either see it. */
    public static Reply error(String text) {
        return new Reply(false, text, text);
    }

    /** Fields joined with "###"; a blank field becomes " " so that the app's split keeps it. */
    public static String fields(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            String v = values[i] == null ? "" : values[i].toString();
            sb.append(i == 0 ? "" : "###").append(v.isEmpty() ? " " : v);
        }
        return sb.toString();
    }
}
