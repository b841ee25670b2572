/*
 * Replies are built from the records of the data file, filtered by the request's search keys and
 * paged by its page keys, while the signed-in user from State decides the personal list entries,
 * the notices and the recently used apps. In this file only the forecast dates, the weather order
 * and the report's issue time depend on the clock.
 */
package backend;

import static backend.Server.fail;
import static backend.Server.obj;
import static backend.Server.ok;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): the read-only content endpoints of the maker's server (news of
 * the content system by column, information columns, credit publicity of licences and penalties,
 * red and black lists, company look-up and details, the credit report), answered from
 * backend/data.json, filtered by the request's search keys and paged by its page keys.
 */
public class Content {

    static void routes(Server s) {
        Data d = s.data;

        // ---- news (content system) ----
        s.on("api/cms/getList", r -> {
            Data.Page p = Data.page(Data.where(d.list("news"), "columnCode", r.get("columnCode")), r);
            return ok(obj("list", p.rows, "total", p.total, "pageNum", p.page, "pageSize", p.size, "pages", p.pages));
        });
        s.on("api/cms/getDetail", r -> {
            if (!r.has("id")) return fail(400, "缺少参数: id");
            Map<String, Object> m = d.find("news", "id", r.get("id"));
            State.User u = s.state.session(r);
            // 我的消息 opens a notice here by its id: the signed-in user's notice, now read.
            Map<String, Object> n = m != null || u == null ? null : Personal.read(s, u, r.get("id"));
            if (n != null) m = obj("title", n.get("title"), "content", n.get("content"));
            return m == null ? fail(404, "内容不存在") : ok(m);
        });
        s.on("cms/*", r -> {
            Map<String, Object> m = d.find("news", "id", r.path.substring(4).replaceFirst("\\.html$", ""));
            return m == null ? null : html(m.get("title"), "<p>" + Data.str(m.get("source")) + " " + Data.str(m.get("releaseTime"))
                    + "</p>" + Data.str(m.get("content")));
        });
        // Every column, newest first (home "dynamic" list).
        s.on("app/home/getAllDynamicList", r -> {
            List<Map<String, Object>> l = d.list("news");
            l.sort(Comparator.comparing((Map<String, Object> m) -> Data.str(m.get("releaseTime"))).reversed());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : Data.page(l, r).rows) {
                rows.add(obj("id", Data.str(m.get("id")), "title", m.get("title"), "titleImg", s.base + m.get("titleImg"),
                        "source", m.get("source"), "releaseTimeText", m.get("releaseTime")));
            }
            return ok(rows);
        });

        // ---- information tab: columns, their banner, their articles ----
        s.on("app/information/queryInformationType", r -> obj("code", 0, "data", d.list("infoColumns")));
        s.on("app/information/queryAdplaceList", r -> obj("code", 0, "data", Data.where(d.list("adplaces"), "columncode", r.get("columncode"))));
        s.on("app/information/queryColumncontentList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : Data.page(Data.where(d.list("news"), "columnCode", r.get("columncode")), r).rows) {
                rows.add(obj("id", m.get("id"), "title", m.get("title"), "createTime", m.get("releaseTime"),
                        "picUrl", s.base + m.get("titleImg"), "url", s.base + "cms/" + Data.str(m.get("id")) + ".html"));
            }
            return obj("code", 0, "data", obj("list", rows));
        });

        // ---- publicity of licences (xzxk) and penalties (xzcf) ----
        s.on("api/doublepublicity/xzcf/fr/pageList", r -> rows(Data.search(d.list("xzcf"), r.get("xdrMc"), "cfXdrMc", "cfXdrShxym"), r));
        s.on("api/doublepublicity/xzxk/fr/pageList", r -> rows(Data.search(Data.where(d.list("xzxk"), "kind", "fr"), r.get("xdrMc"), "xkXdrMc", "xkXdrShxym"), r));
        s.on("api/doublepublicity/xzxk/zrr/pageList", r -> rows(Data.search(Data.where(d.list("xzxk"), "kind", "zrr"), r.get("xdrMc"), "xkXdrMc"), r));
        s.on("api/doublepublicity/xzcf/fr/info", r -> one(d.find("xzcf", "id", r.get("id")), r));
        s.on("api/doublepublicity/xzxk/fr/info", r -> one(d.find("xzxk", "id", r.get("id")), r));
        s.on("api/doublepublicity/xzxk/zrr/info", r -> one(d.find("xzxk", "id", r.get("id")), r));

        // ---- red and black lists ----
        for (String kind : new String[]{"red", "black"}) {
            s.on("api/lhjc/" + kind + "/page", r -> list(Data.search(d.list(kind), r.get("searchContent"), "objectName", "objectCodeValue"), r));
            s.on("api/lhjc/" + kind + "/info", r -> one(d.find(kind, "id", r.get("id")), r));
            // The logged-in person's own entries: the ID card sent must be the account's.
            s.on("api/lhjc/person/" + kind + "/List", r -> {
                State.User u = s.state.session(r);
                if (u == null) return fail(401, "请先登录");
                if (u.idCard.isEmpty() || !u.idCard.equalsIgnoreCase(r.get("idCard"))) return fail(403, "只能查询本人的信息");
                return list(Data.where(Data.where(d.list(kind), "objectTypeText", "自然人"), "objectCodeValue", u.idCard), r);
            });
        }

        // ---- companies ----
        s.on("api/dataquery/getCreditCodeList", r -> {
            Data.Page p = Data.page(Data.search(d.list("companies"), r.get("searchContent"), "qymc", "tyshxydm"), r);
            for (Map<String, Object> m : p.rows) m.remove("info");
            return obj("code", 0, "msg", "查询成功", "total", p.total, "rows", p.rows);
        });
        s.on("api/dataquery/xzTypeList", r -> ok(d.list("companySections")));
        s.on("api/dataquery/initCompanyDetailInfo", r -> {
            String code = r.get("xybsm", "tyshxydm", "code");
            Map<String, Object> c = d.find("companies", "tyshxydm", code);
            if (c == null) return fail(404, "未找到该企业");
            List<Object> out = new ArrayList<>();
            List<Object> basic = new ArrayList<>();
            basic.add(item("企业名称", c.get("qymc")));
            basic.add(item("统一社会信用代码", code));
            for (Object pair : (List<?>) c.get("info")) basic.add(item(((List<?>) pair).get(0), ((List<?>) pair).get(1)));
            out.add(obj("type", "jbxx", "itemList", basic));
            out.add(obj("type", "xzxk", "itemList", numbered(Data.where(d.list("xzxk"), "xkXdrShxym", code),
                    "xkWsh", "决定文书号", "xkNr", "许可内容", "xkXklbText", "许可类别", "xkJdrqText", "许可决定日期", "xkXkjg", "许可机关", "xkztText", "当前状态")));
            out.add(obj("type", "xzcf", "itemList", numbered(Data.where(d.list("xzcf"), "cfXdrShxym", code),
                    "cfWsh", "决定文书号", "cfCflbText", "处罚类别", "cfSy", "处罚事由", "cfYj", "处罚依据", "cfNr", "处罚内容", "cfJdrqText", "处罚决定日期")));
            for (String kind : new String[]{"red", "black"}) {
                out.add(obj("type", kind, "itemList", numbered(Data.where(d.list(kind), "objectCodeValue", code),
                        "affirmationBehavior", "认定事由", "affirmationBasis", "认定依据", "affirmationDepartmentName", "认定部门",
                        "affirmationTimeText", "认定日期", "affirmationResult", "认定结果")));
            }
            return obj("code", 0, "msg", "查询成功", "data", out);
        });

        // ---- the older news and search screens (NewsItemBean rows) ----
        s.on("select/getNewHotList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : Data.page(d.list("news"), r).rows) rows.add(newsItem(s, m));
            return ok(obj("hot_list", d.list("adplaces"), "new_list", rows));
        });
        // type 2 searches the apps, 3 the news, else both.
        s.on("select/getSelect", r -> {
            List<Object> apps = new ArrayList<>(), news = new ArrayList<>();
            if (!"3".equals(r.get("type"))) {
                for (Map<String, Object> m : Data.search(d.list("apps"), r.get("name"), "name")) {
                    apps.add(obj("name", m.get("name"), "ts_type", "应用", "time", "", "url", m.get("url")));
                }
            }
            if (!"2".equals(r.get("type"))) {
                for (Map<String, Object> m : Data.page(Data.search(d.list("news"), r.get("name"), "title"), r).rows) news.add(newsItem(s, m));
            }
            return ok(obj("applicationList", apps, "list", news));
        });

        // ---- the service (app) catalogue: groups of apps; "recently used" = the apps the user authorized ----
        s.on("app/appsManage/queryAppsList", r -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : d.list("appGroups")) {
                groups.add(obj("id", g.get("id"), "name", g.get("name"), "appsList", Data.where(d.list("apps"), "group", Data.str(g.get("id")))));
            }
            return obj("code", 0, "appsList", groups);
        });
        s.on("app/appsManage/queryRecentlyUsedApps", r -> {
            List<Object> apps = new ArrayList<>();
            for (Map<String, Object> a : s.state.records("auth")) {
                if (Data.str(a.get("userId")).equals(String.valueOf(s.state.me(r).id))) apps.add(d.find("apps", "id", Data.str(a.get("appId"))));
            }
            return obj("id", 0, "name", "最近使用", "appsList", apps);
        });
        // Help and static pages: their titles and addresses (the pages are served under doc/).
        Server.Handler pages = r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : Data.where(d.list("pages"), "type", r.get("type").isEmpty() ? "help" : r.get("type"))) {
                l.add(obj("name", m.get("title"), "title", m.get("title"), "url", s.base + "doc/" + m.get("name") + ".html"));
            }
            return obj("code", 0, "msg", "查询成功", "list", l, "data", obj("list", l));
        };
        s.on("sys/getUseHelp", pages);
        s.on("app/staticHtml/getStaticHtmlList", pages);

        // ---- app search and the city list ----
        s.on("app/appsManage/searchApp", r -> obj("code", 0, "msg", "查询成功", "data", Data.search(d.list("apps"), r.get("keyword"), "name")));
        // The dictionary the app keeps at its start: each type's entries (industries, company types, positions, the service phone).
        s.on("dic/getDics", r -> {
            Map<String, List<Object>> m = new java.util.LinkedHashMap<>();
            for (Map<String, Object> e : d.list("dictionary")) m.computeIfAbsent(Data.str(e.get("type")), k -> new ArrayList<>()).add(obj("id", e.get("id"), "name", e.get("name")));
            return ok(m);
        });
        s.on("dic/getCity", r -> {
            List<Map<String, Object>> l = Data.search(d.list("cities"), r.get("name"), "name", "pinyin");
            return ok(obj("coinCityList", Data.where(l, "hot", "1"), "cityList", l));
        });

        // ---- the fixed outside hosts the older screens call (reached through the proxy setting) ----
        // The 信易游 lists (scenic areas, hotels): {success, rows} of the page.
        s.on("api/xinyiyou/jq/pageList", r -> obj("success", true, "rows", Data.page(d.list("scenic"), r).rows));
        s.on("api/xinyiyou/jd/pageList", r -> obj("success", true, "rows", Data.page(d.list("hotels"), r).rows));
        // Pictures of the credit+ page (webStatic/images/creditPlus/...).
        s.on("webStatic/images/*", r -> Server.image(r.path));
        // Passenger-flow forecast for the next three days of the spots in the JSON body's itemIds.
        s.on("tbdp/visualization/flows/forecast/getForecastThreeDayPflows", r -> {
            if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("itemIds")) return fail(400, "缺少参数: itemIds");
            List<Object> out = new ArrayList<>();
            for (com.google.gson.JsonElement id : r.json.getAsJsonObject().getAsJsonArray("itemIds")) {
                Map<String, Object> spot = d.find("flowSpots", "itemId", id.getAsString());
                if (spot == null) continue;
                List<Object> days = new ArrayList<>();
                List<?> f = (List<?>) spot.get("forecast");
                for (int i = 0; i < f.size(); i++) {
                    // Forecast dates are counted from today, with the first entry dated tomorrow,
                    // whatever the data holds; only the counts come from the spot's record.
                    days.add(obj("date", java.time.LocalDate.now().plusDays(i + 1).toString(), "count", f.get(i)));
                }
                out.add(obj("itemId", spot.get("itemId"), "name", spot.get("name"), "forecast", days));
            }
            return ok(out);
        });
        // The weather of the coming 24 hours (data: a JSON text of the hours from now on).
        s.on("tmgr/yqfx/twentyFourHourWeather", r -> {
            int hour = java.time.LocalTime.now().getHour();
            List<Map<String, Object>> l = d.list("weather");
            // Hours are ordered by their distance forward from now: at 22:00 an hour-22 record
            // sorts as 0, hour 23 as (23 - 22 + 24) % 24 = 1, and hour 0 as 2.
            l.sort(Comparator.comparingInt((Map<String, Object> m) -> (((Number) m.get("hour")).intValue() - hour + 24) % 24));
            return ok(Server.GSON.toJson(l));
        });
        // Counts of the news whose title holds each query key's words (the opinion chart).
        s.on("manage/capi/chart.do", r -> {
            List<Object> out = new ArrayList<>();
            for (String key : r.get("queryKeys").split(",")) {
                if (key.trim().isEmpty()) continue;
                int n = 0;
                for (Map<String, Object> m : d.list("news")) {
                    boolean all = true;
                    for (String w : key.trim().split("\\s+")) all &= Data.str(m.get("title")).contains(w);
                    if (all) n++;
                }
                out.add(obj("key", key.trim(), "count", n));
            }
            return ok(out);
        });

        // ---- credit report: the check, then the report itself (a PDF the app downloads) ----
        s.on("api/dataquery/checkSubjectReport", r -> {
            String code = r.get("code").trim();
            if (code.isEmpty()) return fail(400, "缺少参数: code");
            return subject(s, code) == null ? fail(404, "未查询到该主体的信用信息") : obj("code", 0, "msg", "可以查看");
        });
        s.on("api/dataquery/loadSubjectReport", r -> {
            String code = r.get("code").trim();
            String name = subject(s, code);
            if (name == null) return null;
            List<String> lines = new ArrayList<>();
            lines.add("Credit report (local stand-in)");
            lines.add("Subject code: " + code);
            lines.add("Subject type: " + ("1".equals(r.get("type")) ? "person" : "legal person"));
            lines.add("Administrative licences: " + Data.where(d.list("xzxk"), "1".equals(r.get("type")) ? "xkXdrZjhm" : "xkXdrShxym", code).size());
            lines.add("Administrative penalties: " + Data.where(d.list("xzcf"), "cfXdrShxym", code).size());
            lines.add("Red list entries: " + Data.where(d.list("red"), "objectCodeValue", code).size());
            lines.add("Black list entries: " + Data.where(d.list("black"), "objectCodeValue", code).size());
            lines.add("Issued: " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            // The report is a generated one-page PDF that lists only the subject code, its type,
            // the counts of matching licences, penalties and list entries, and the issue time.
            return new Server.Raw("application/pdf", pdf(lines));
        });
    }

    static Map<String, Object> newsItem(Server s, Map<String, Object> m) {
        return obj("name", m.get("title"), "ts_type", m.get("source"), "time", m.get("releaseTime"), "url", s.base + "cms/" + Data.str(m.get("id")) + ".html");
    }

    /** The subject's name when the code is a company, a listed person or a user's ID card; else null. */
    static String subject(Server s, String code) {
        Map<String, Object> c = s.data.find("companies", "tyshxydm", code);
        if (c != null) return Data.str(c.get("qymc"));
        for (String kind : new String[]{"red", "black"}) {
            Map<String, Object> m = s.data.find(kind, "objectCodeValue", code);
            if (m != null) return Data.str(m.get("objectName"));
        }
        Map<String, Object> x = s.data.find("xzxk", "xkXdrZjhm", code);
        if (x != null) return Data.str(x.get("xkXdrMc"));
        State.User u = s.state.byIdCard(code);
        return u != null ? u.name : null;
    }

    /** BaseBean whose data is {rows, total} of the page. */
    static Object rows(List<Map<String, Object>> l, Req r) {
        Data.Page p = Data.page(l, r);
        return ok(obj("rows", p.rows, "total", p.total));
    }

    /** {code, data:{list, total}} of the page (RedAndBlackListBean). */
    static Object list(List<Map<String, Object>> l, Req r) {
        Data.Page p = Data.page(l, r);
        return ok(obj("list", p.rows, "total", p.total, "pageNum", p.page, "pageSize", p.size));
    }

    static Object one(Map<String, Object> m, Req r) {
        if (!r.has("id")) return fail(400, "缺少参数: id");
        return m == null ? fail(404, "记录不存在") : ok(m);
    }

    static Map<String, Object> item(Object name, Object value) {
        return obj("name", Data.str(name), "value", Data.str(value));
    }

    /** "数据量:n", then per record "第i条" and its labelled fields (the rows DetailInfoAdapter shows). */
    static List<Object> numbered(List<Map<String, Object>> l, String... keyLabel) {
        List<Object> out = new ArrayList<>();
        out.add(item("数据量:" + l.size(), ""));
        for (int i = 0; i < l.size(); i++) {
            out.add(item("第" + (i + 1) + "条", ""));
            for (int k = 0; k + 1 < keyLabel.length; k += 2) out.add(item(keyLabel[k + 1], l.get(i).get(keyLabel[k])));
        }
        return out;
    }

    static Server.Raw html(Object title, String body) {
        String t = Data.str(title);
        return new Server.Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                + "</title></head><body><h3>" + t + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF with the given (ASCII) lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
