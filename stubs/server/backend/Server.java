package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (not app code). It replaces the maker's servers behind the
 * strings all_url, fraction_url and login_url, and, through the JVM proxy properties
 * (http.proxyHost/https.proxyHost = 127.0.0.1, port 18089), every fixed host the code names: a
 * request in absolute form is answered by its path alone, and unknown paths answer 404, so no run
 * leaves this machine. The SMS gateway is stood in for by the console: each code sent is printed.
 * <p>
 * Start alone (from the project folder; it needs only gson): {@code mvn -q test-compile exec:java
 * -Dexec.mainClass=backend.Server -Dexec.classpathScope=test}, or {@code java -cp <gson jar>:<classes>
 * backend.Server [port]}; in-process: {@code Server s = Server.start(18089)} ... {@code s.stop()}, with
 * {@code s.lastCode(phone)} for the SMS code a test types. State (users, codes, sessions, submitted records,
 * uploads) lives in {@link State}; read-only content comes from backend/data.json ({@link Data}).
 * Endpoints are registered by path in {@link Accounts}, {@link Content} and {@link Personal}.
 */
public class Server {
    public static final int PORT = 18089;

    /** One endpoint: computes the reply from the request and the state. null answers 404. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON (files, images, pages). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler to answer with a failure reply at once. */
    public static class Fail extends RuntimeException {
        final Object reply;

        public Fail(int code, String msg) {
            super(msg, null, false, false);
            reply = fail(code, msg);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final State state = new State();
    public final Data data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    /** Where the stand-in is reached, for the URLs it hands out (uploads, images). */
    public final String base;

    private Server(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        data = Data.load(base);
        // uploads, and the update package beside data.json that the "versions" entries name
        on("files/*", r -> {
            String name = r.path.substring("files/".length());
            Raw upload = state.file(name);
            byte[] apk = upload == null && name.endsWith(".apk") ? Data.read(name) : null;
            return apk != null ? new Raw("application/vnd.android.package-archive", apk) : upload;
        });
        on("img/*", r -> image(r.path));
        on("image-web/image/*", r -> image(r.path));
        Accounts.routes(this);
        Content.routes(this);
        Personal.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        System.out.println("[backend] listening on " + base);
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone (what the person reads on the phone), or null. */
    public String lastCode(String phone) {
        return state.lastCode(phone);
    }

    /** Registers an endpoint; a path ending in "/*" takes every path below it. Returns the one it replaces. */
    public Handler on(String path, Handler h) {
        return routes.put(path, h);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = null;
            Object reply = null;
            try {
                r = new Req(ex);
                Handler h = find(r.path);
                reply = h == null || "CONNECT".equals(r.method) ? null : h.handle(r);
            } catch (Fail f) {
                reply = f.reply;
            } catch (Exception e) {
                System.out.println("[backend] error on " + ex.getRequestURI() + ": " + e);
                e.printStackTrace(System.out);
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[backend] " + r + (reply == null ? " -> 404" : ""));
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Raw) {
                send(ex, 200, ((Raw) reply).type, ((Raw) reply).bytes);
            } else {
                if (r.newToken != null) ex.getResponseHeaders().add("Set-Cookie", State.COOKIE + "=" + r.newToken + "; Path=/");
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/*") && path.startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid PNG whose colour comes from its path (stand-in for the image server). */
    static Raw image(String path) throws IOException {
        if (!path.matches("(?i).*\\.(png|jpe?g|gif)$")) return null;
        int w = 96, h = 64, rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        byte[] rows = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) {
                rows[i++] = (byte) (rgb >> 16);
                rows[i++] = (byte) (rgb >> 8);
                rows[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(z)) {
            out.write(rows);
        }
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", head.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Raw("image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- reply helpers shared by the endpoint classes ----

    /** A JSON object from key, value pairs (in order). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** {"code":0,"msg":"操作成功","data":data} (BaseBean). */
    public static Map<String, Object> ok(Object data) {
        return obj("code", 0, "msg", "操作成功", "data", data);
    }

    /** {"code":code,"msg":msg,"data":null}. */
    public static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    /** Fails the request (code 400) unless every key is there. */
    public static void require(Req r, String... keys) {
        String k = r.missing(keys);
        if (k != null) throw new Fail(400, "缺少参数: " + k);
    }
}
