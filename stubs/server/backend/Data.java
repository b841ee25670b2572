package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): the read-only content of the stand-in (news by column code,
 * publicity lists, red and black lists, companies ...), read from the one data file
 * backend/data.json (from the class path, else stubs/server/backend/data.json below the working
 * directory). "${base}" in a text becomes the stand-in's own address. Lists are filtered by the
 * request's search keys and paged by its page keys.
 */
public class Data {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** One page of a list. */
    public static class Page {
        public List<Map<String, Object>> rows;
        public int total, page, size, pages;
    }

    private final Map<String, List<Map<String, Object>>> lists;

    private Data(Map<String, List<Map<String, Object>>> lists) {
        this.lists = lists;
    }

    @SuppressWarnings("unchecked")
    static Data load(String base) throws IOException {
        String text = new String(read("data.json"), StandardCharsets.UTF_8).replace("${base}", base);
        Map<String, Object> all = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        Map<String, List<Map<String, Object>>> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            if (e.getValue() instanceof List) m.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
        return new Data(m);
    }

    /** A file beside data.json (from the class path, else below the working directory), or null. */
    static byte[] read(String name) throws IOException {
        try (InputStream in = Data.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) return Req.readAll(in);
        }
        File f = new File("stubs/server/backend/" + name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** A copy of the named list (each record copied too, so a reply may add keys). */
    public List<Map<String, Object>> list(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> l = lists.get(name);
        if (l != null) for (Map<String, Object> m : l) out.add(new LinkedHashMap<>(m));
        return out;
    }

    /** The record of the list whose key equals value, or null. */
    public Map<String, Object> find(String name, String key, String value) {
        for (Map<String, Object> m : list(name)) if (str(m.get(key)).equals(value)) return m;
        return null;
    }

    /** The page of the "pages" list named name (without ".html"), as HTML, or null. */
    public Server.Raw page(String name) {
        Map<String, Object> m = find("pages", "name", name.replaceFirst("\\.html$", ""));
        if (m == null) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(m.get("title")) + "</title></head><body><h3>"
                + str(m.get("title")) + "</h3>" + str(m.get("html")) + "</body></html>";
        return new Server.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The records whose key equals value; all of them when value is empty. */
    public static List<Map<String, Object>> where(List<Map<String, Object>> l, String key, String value) {
        if (value == null || value.isEmpty()) return l;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : l) if (str(m.get(key)).equals(value)) out.add(m);
        return out;
    }

    /** The records where one of the keys contains the text; all of them when the text is empty. */
    public static List<Map<String, Object>> search(List<Map<String, Object>> l, String text, String... keys) {
        if (text == null || text.trim().isEmpty()) return l;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : l) {
            for (String k : keys) {
                if (str(m.get(k)).contains(text.trim())) {
                    out.add(m);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * The page the request asks for: number from page/pageNum/pageNo/current (from 1), size from
     * pageSize/size/rows/limit (default 10).
     */
    public static Page page(List<Map<String, Object>> l, Req r) {
        Page p = new Page();
        p.page = Math.max(1, r.num(r.has("page") ? "page" : r.has("pageNum") ? "pageNum" : r.has("pageNo") ? "pageNo" : "current", 1));
        p.size = Math.max(1, r.num(r.has("pageSize") ? "pageSize" : r.has("size") ? "size" : r.has("rows") ? "rows" : "limit", 10));
        p.total = l.size();
        p.pages = (p.total + p.size - 1) / p.size;
        int from = Math.min(l.size(), (p.page - 1) * p.size);
        p.rows = new ArrayList<>(l.subList(from, Math.min(l.size(), from + p.size)));
        return p;
    }

    public static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }
}
