// Stand-in for the Firebase Realtime Database REST service: an in-memory JSON tree served on 127.0.0.1.
package realtimedb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RealtimeDbServer {
    private final JSONObject top = new JSONObject(); // the root lives under key ""
    private final HttpServer server;
    private long lastKey;

    private RealtimeDbServer(JSONObject root) throws IOException {
        try {
            top.put("", root);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static RealtimeDbServer start(File seedJson) throws IOException {
        try {
            return new RealtimeDbServer(new JSONObject(Files.readString(seedJson.toPath())));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The node at a slash path ("" is the root) as a copy, or null when absent. */
    public synchronized Object get(String path) {
        JSONObject o = top;
        List<String> keys = keys(path);
        for (int i = 0; i < keys.size() - 1 && o != null; i++) o = o.optJSONObject(keys.get(i));
        Object v = o == null ? null : o.opt(keys.get(keys.size() - 1));
        try {
            return v instanceof JSONObject || v instanceof JSONArray ? new JSONTokener(v.toString()).nextValue() : v;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the node at a slash path; null, JSONObject.NULL or an empty object removes it. */
    public synchronized void put(String path, Object value) {
        List<String> keys = keys(path);
        JSONObject[] chain = new JSONObject[keys.size()];
        JSONObject o = top;
        value = JSONObject.wrap(value);
        // An empty array is stored here, whereas Firebase, which keeps arrays as keyed objects,
        // drops it like an empty object. Server values such as {".sv":"timestamp"} are stored as
        // written, not filled in.
        boolean remove = value == null || value == JSONObject.NULL || value instanceof JSONObject && ((JSONObject) value).length() == 0;
        try {
            for (int i = 0; i < keys.size(); i++) {
                chain[i] = o;
                if (i == keys.size() - 1) break;
                Object c = o.opt(keys.get(i));
                if (!(c instanceof JSONObject)) {
                    if (remove) return;
                    o.put(keys.get(i), c = new JSONObject());
                }
                o = (JSONObject) c;
            }
            if (!remove) {
                o.put(keys.get(keys.size() - 1), value);
                return;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        o.remove(keys.get(keys.size() - 1));
        for (int i = keys.size() - 1; i > 0 && chain[i].length() == 0; i--) chain[i - 1].remove(keys.get(i - 1));
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        keys.add("");
        // Keys are not checked here, so characters Firebase refuses in keys, such as '.', '#',
        // '$', '[' and ']', are stored.
        for (String k : path.split("/")) if (!k.isEmpty()) keys.add(k);
        return keys;
    }

    private synchronized String push(String path, Object value) {
        // Keys are "-" plus a 15-digit number that rises by at least one per push, so they sort in
        // push order as Firebase push IDs do. They lack the 20-character form and random tail of
        // those IDs.
        String key = String.format("-%015d", lastKey = Math.max(lastKey + 1, System.currentTimeMillis()));
        put(path + "/" + key, value);
        return key;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            String p = ex.getRequestURI().getPath();
            if (!p.endsWith(".json")) throw new IllegalArgumentException("path must end in .json");
            p = p.substring(0, p.length() - 5);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            switch (ex.getRequestMethod()) {
                case "GET": out = json(query(get(p), ex.getRequestURI().getRawQuery())); break;
                case "PUT": put(p, parse(body)); out = body; break;
                case "POST": out = new JSONObject().put("name", push(p, parse(body))).toString(); break;
                case "PATCH":
                    Object v = parse(body);
                    if (!(v instanceof JSONObject)) throw new IllegalArgumentException("PATCH body must be a JSON object");
                    JSONObject patch = (JSONObject) v;
                    synchronized (this) {
                        for (Iterator<String> it = patch.keys(); it.hasNext(); ) {
                            String k = it.next();
                            put(p + "/" + k, patch.get(k));
                        }
                    }
                    out = body;
                    break;
                case "DELETE": put(p, null); out = "null"; break;
                default: code = 405; out = "{\"error\":\"method not allowed\"}";
            }
        } catch (Exception e) {
            code = 400;
            out = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static Object parse(String body) throws JSONException {
        JSONTokener t = new JSONTokener(body);
        Object v = t.nextValue();
        if (t.nextClean() != 0 || v instanceof String && !body.trim().startsWith("\"")) throw new JSONException("invalid JSON body");
        return v;
    }

    private static String json(Object v) {
        return v == null ? "null" : v instanceof String ? JSONObject.quote((String) v) : v.toString();
    }

    // orderBy="$key" with limitToFirst / limitToLast; keys compare as strings.
    private static Object query(Object node, String raw) throws JSONException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        // Other query parameters, such as shallow, print or auth, are ignored here, whereas
        // Firebase honors them.
        String first = q.get("limitToFirst"), last = q.get("limitToLast"), order = q.get("orderBy");
        if (order == null && first == null && last == null) return node;
        if (!"\"$key\"".equals(order)) throw new IllegalArgumentException("only orderBy=\"$key\" is supported");
        if (!(node instanceof JSONObject)) return node;
        JSONObject o = (JSONObject) node;
        List<String> keys = new ArrayList<>();
        o.keys().forEachRemaining(keys::add);
        // Plain string order differs from Firebase, which sorts keys that parse as integers first
        // and numerically: "10" comes before "9" here but after it there.
        Collections.sort(keys);
        int from = 0, to = keys.size();
        if (first != null) to = Math.min(to, Integer.parseInt(first));
        if (last != null) from = Math.max(from, to - Integer.parseInt(last));
        JSONObject r = new JSONObject();
        for (String k : keys.subList(from, to)) r.put(k, o.get(k));
        return r;
    }
}
