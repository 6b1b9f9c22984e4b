/*
 * Stand-in GW server (not the real WMS back end). It answers the app's commands from its own state,
 * seeded from stubs/gwserver/data.json, on loopback only, and serves the update files under
 * stubs/gwserver/www. Start: java -cp <test classes>:<gson> gwserver.GwServer <port>
 */
package gwserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class GwServer {
    public static final Path HOME = Paths.get(System.getProperty("gwserver.home", "stubs/gwserver"));

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    private GwServer(int port) throws IOException {
        store = new Store(HOME.resolve("data.json"));
        // parts: one line each, under its marker
        SysPart.register(this);
        // base
        BasePart.register(this);
        // tools
        // in
        InPart.register(this);
        // out
        OutPart.register(this);
        // task
        // wareinside
        WareinsidePart.register(this);
        // tranreturn
        TranReturnPart.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static GwServer start(int port) throws IOException {
        return new GwServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of one command name. */
    public void on(String msgName, Handler handler) {
        handlers.put(msgName, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        int code = 200;
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String msgName = body.get("msgName").getAsString();
            Map<String, String> params = body.has("params") && body.get("params").isJsonObject()
                    ? gson.<Map<String, String>>fromJson(body.get("params"), new TypeToken<LinkedHashMap<String, String>>() { }.getType())
                    : new LinkedHashMap<String, String>();
            String userId = body.has("userId") && !body.get("userId").isJsonNull() ? body.get("userId").getAsString() : "";
            Handler h = handlers.get(msgName);
            Reply reply;
            try {
                reply = h == null ? Reply.error("未知命令 " + msgName) : h.handle(new Request(msgName, userId, params));
            } catch (RuntimeException e) {
                reply = Reply.error(e.toString());
            }
            JsonObject r = new JsonObject();
            r.addProperty("msgid", body.has("msgid") ? body.get("msgid").getAsString() : "");
            r.addProperty("msgName", msgName);
            r.addProperty("normalStatus", reply.normalStatus);
            r.addProperty("data", reply.data);
            r.addProperty("error", reply.error);
            out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            Path file = HOME.resolve("www").resolve(ex.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(HOME.resolve("www")) && Files.isRegularFile(file)) {
                out = Files.readAllBytes(file);
            } else {
                code = 404;
                out = new byte[0];
            }
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        GwServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("GW stand-in server on 127.0.0.1:" + s.port());
    }
}
