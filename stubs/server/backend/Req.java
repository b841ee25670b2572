package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): one parsed HTTP request as the app's Retrofit clients send it.
 * All request forms end up in one key/value map: query parameters (@QueryMap), url-encoded form
 * fields (@FieldMap), the text parts of a multipart upload (@PartMap/@Part), the top-level fields of
 * a JSON body (@Body), and the fields of a JSON object carried inside a form value (the wrapper map
 * of utils.RequestParamsUtil puts the request's JSON string in one form field).
 */
public class Req {
    /** One uploaded file of a multipart request. */
    public static class Upload {
        public String field, name, type;
        public byte[] bytes;
    }

    public final String method;
    /** The path without its leading "/" (absolute-form URIs sent through the proxy included). */
    public final String path;
    public final String host;
    public final Map<String, String> p = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public final Map<String, String> cookies = new LinkedHashMap<>();
    public JsonElement json;
    /** Set by a login: the reply then sets the session cookie. */
    public String newToken;
    final HttpExchange ex;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        path = raw == null ? "" : dec(raw).replaceAll("^/+", "");
        String h = ex.getRequestURI().getHost();
        host = h != null ? h : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        form(ex.getRequestURI().getRawQuery());
        String c = ex.getRequestHeaders().getFirst("Cookie");
        if (c != null) {
            for (String kv : c.split(";")) {
                int i = kv.indexOf('=');
                if (i > 0) cookies.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/")) multipart(body, type);
            else if (type.contains("json") || body[0] == '{' || body[0] == '[') jsonBody(new String(body, StandardCharsets.UTF_8));
            else form(new String(body, StandardCharsets.UTF_8));
        }
        // The JSON inside a wrapper field: its keys join the map, the outer keys keep their values.
        for (String v : new ArrayList<>(p.values())) {
            if (v.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(v);
                    if (e.isJsonObject()) flatten(e.getAsJsonObject());
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    /** The value of the first key present and non-empty, or "" */
    public String get(String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    public boolean has(String key) {
        return !get(key).isEmpty();
    }

    /** The first of the keys that is missing or empty, or null when all are there. */
    public String missing(String... keys) {
        for (String k : keys) if (!has(k)) return k;
        return null;
    }

    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(get(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            p.put(k, v);
        }
    }

    private void jsonBody(String s) {
        try {
            json = JsonParser.parseString(s);
            if (json.isJsonObject()) flatten(json.getAsJsonObject());
        } catch (RuntimeException e) {
            form(s);
        }
    }

    private void flatten(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (p.containsKey(e.getKey()) && !p.get(e.getKey()).startsWith("{")) continue;
            JsonElement v = e.getValue();
            p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private void multipart(byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String b = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the boundary
            byte[] data = new byte[Math.max(0, dataEnd - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name"), file = attr(head, "filename"), ct = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
            }
            if (file != null) {
                Upload u = new Upload();
                u.field = name;
                u.name = file.replaceAll(".*[/\\\\]", "");
                u.type = ct != null ? ct : "application/octet-stream";
                u.bytes = data;
                files.add(u);
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] f, int from) {
        outer:
        for (int i = from; i <= a.length - f.length; i++) {
            for (int j = 0; j < f.length; j++) if (a[i + j] != f[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return method + " " + host + "/" + path + " " + p + (files.isEmpty() ? "" : " +" + files.size() + " file(s)");
    }
}
