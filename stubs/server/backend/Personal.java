package backend;

import static backend.Server.fail;
import static backend.Server.obj;
import static backend.Server.ok;
import static backend.Server.require;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): the endpoints of the personal tab's jobs on the maker's server
 * (uploads and avatar, feedback, dissent and repair appeals, credit promises, messages, app
 * authorizations, enterprise certification, city activities, credit score, version check). Every
 * record a screen submits is kept in {@link State} and read back by the lists and details that
 * show it; the pick lists (regions, departments, promise items ...) come from backend/data.json.
 */
public class Personal {

    static void routes(Server s) {
        State st = s.state;
        Data d = s.data;

        // ---- uploads: stored in memory, served back under files/ ----
        s.on("app/file/imageUpload", r -> {
            String url = s.base + st.saveFile(upload(r));
            return obj("code", 0, "msg", "上传成功", "url", url, "path", url);
        });
        s.on("sys/upFile", r -> ok(obj("url", s.base + st.saveFile(upload(r)))));
        s.on("api/file/upload", r -> {
            upload(r);
            List<Object> out = new ArrayList<>();
            for (Req.Upload u : r.files) {
                String path = st.saveFile(u);
                out.add(obj("fileRealName", u.name, "fileDateName", path.substring("files/".length()), "url", s.base + path));
            }
            return ok(out);
        });
        s.on("app/account/modifyHeadPortrait", r -> {
            State.User u = st.me(r);
            require(r, "headPortraitUrl");
            u.avatar = r.get("headPortraitUrl");
            return obj("code", 0, "msg", "修改成功", "headPortraitUrl", u.avatar, "url", u.avatar);
        });

        // ---- feedback (suggestions); state "1" not reviewed, "2" approved, "3" rejected ----
        s.on("api/suggestion/saveSuggestion", r -> {
            State.User u = st.me(r, "userId");
            require(r, "subject", "content");
            st.add("suggestion", rec(u, "subject", r.get("subject"), "content", r.get("content"), "state", "1",
                    "checkContent", "", "createTimeText", now()));
            notice(st, u, "意见反馈已提交", "您提交给“" + r.get("subject") + "”的意见反馈已收到，我们将尽快处理。");
            return obj("code", 0, "msg", "提交成功");
        });
        s.on("opinion/insOpinion", r -> {
            State.User u = st.me(r);
            require(r, "text");
            st.add("suggestion", rec(u, "subject", "意见反馈", "content", r.get("text"), "phone", r.get("phone"),
                    "img_url", r.get("img_url"), "state", "1", "checkContent", "", "createTimeText", now()));
            return obj("code", 0, "msg", "提交成功");
        });
        s.on("api/suggestion/getSuggestionPageList", r -> {
            Data.Page p = Data.page(mine(st, "suggestion", st.me(r, "userId")), r);
            return obj("code", 0, "msg", "查询成功", "total", p.total, "rows", p.rows);
        });

        // ---- pick lists of the appeal, promise and feedback forms ----
        s.on("api/promise/getRegionIds", r -> obj("code", 0, "list", d.list("regions")));
        s.on("api/promise/getOrgByRegionId", r -> {
            require(r, "regionId");
            return obj("code", 0, "list", Data.where(d.list("orgs"), "regionId", r.get("regionId")));
        });
        s.on("api/promise/getClassificationItems", r -> obj("code", 0, "list", d.list("classifications").stream()
                .filter(m -> Data.str(m.get("parentId")).isEmpty()).collect(java.util.stream.Collectors.toList())));
        s.on("api/promise/getClassificationSecondItems", r -> {
            require(r, "id");
            return obj("code", 0, "list", Data.where(d.list("classifications"), "parentId", r.get("id")));
        });
        Server.Handler items = r -> {
            require(r, "orgId");
            List<Map<String, Object>> l = Data.where(d.list("promiseItems"), "orgId", r.get("orgId"));
            return ok(Data.where(l, "classificationId", r.get("classificationId")));
        };
        s.on("api/promise/getPromiseItemList", items);
        s.on("api/promise/getPromiseItemsByOrgId", items);
        s.on("api/promise/getTemplates", r -> {
            require(r, "promiseItemId");
            return obj("code", 0, "list", Data.where(d.list("templates"), "promiseItemId", r.get("promiseItemId")));
        });

        // ---- credit promises ----
        for (String kind : new String[]{"enterprise", "individual"}) {
            s.on("api/promise/" + kind + "/" + ("enterprise".equals(kind) ? "submitPromiseApply" : "submitIndividualApply"), r -> {
                State.User u = st.me(r, "userId");
                require(r, "cnrmc", "cnrdm", "orgId", "promise_item_id");
                Map<String, Object> item = d.find("promiseItems", "id", r.get("promise_item_id"));
                Map<String, Object> org = d.find("orgs", "id", r.get("orgId"));
                if (item == null || org == null) return fail(404, "承诺事项或部门不存在");
                Map<String, Object> tpl = d.find("templates", "id", r.get("template_id"));
                Map<String, Object> cls = d.find("classifications", "id", r.get("cnlx"));
                Map<String, Object> m = rec(u, "kind", kind, "cnrmc", r.get("cnrmc"), "cnrdm", r.get("cnrdm"), "orgId", r.get("orgId"),
                        "orgName", org.get("orgName"), "promiseItemId", r.get("promise_item_id"), "promiseItem", item.get("itemName"),
                        "templateId", r.get("template_id"), "templateName", tpl == null ? "" : tpl.get("templateName"),
                        "cnlx", r.get("cnlx"), "classificationName", cls == null ? "" : cls.get("classificationName"),
                        "cnrlb", r.get("cnrlb"), "gklx", r.get("gklx"), "cnzcrq", r.get("cnzcrq"), "cnsy", r.get("cnsy"),
                        "cnnr", r.get("cnnr"), "wnzr", r.get("wnzr"), "sxxw", r.get("sxxw"), "fileJson", r.get("fileJson"),
                        "passFlag", "0", "passFlagText", "未审核", "gmtCreate", now());
                st.add("promise", m);
                notice(st, u, "信用承诺已提交", "您对“" + item.get("itemName") + "”作出的信用承诺已提交，等待" + org.get("orgName") + "审核。");
                return obj("code", 0, "msg", "提交成功");
            });
        }
        s.on("api/promise/enterprise/getEnterprisePromiseList", r -> {
            List<Map<String, Object>> l = Data.where(d.list("promises"), "passFlag", "1");
            for (Map<String, Object> m : st.records("promise")) if ("enterprise".equals(m.get("kind")) && "1".equals(m.get("passFlag"))) l.add(m);
            Data.Page p = Data.page(Data.search(l, r.get("subjectName"), "cnrmc", "cnrdm"), r);
            return ok(obj("list", p.rows, "total", p.total));
        });
        s.on("api/promise/enterprise/getMyEnterprisePromise", r -> myPromises(st, r, "enterprise"));
        s.on("api/promise/individual/getMyIndividualPromise", r -> myPromises(st, r, "individual"));
        s.on("api/promise/getSubjectDetail", r -> {
            require(r, "id");
            Map<String, Object> m = st.record("promise", r.get("id"));
            if (m == null) m = d.find("promises", "id", r.get("id"));
            return m == null ? fail(404, "承诺不存在") : ok(m);
        });

        // ---- dissent and repair appeals ----
        for (String kind : new String[]{"dissent", "repair"}) {
            s.on("api/dissentRepair/" + kind + "/apply", r -> {
                State.User u = st.me(r, "applyUserId");
                require(r, "bodyName", "userName", "idCard", "phone", "applyDesc");
                Map<String, Object> m = rec(u);
                m.putAll(r.p);
                m.put("userId", u.id);
                m.put("adminApprovalStateText", "待审核");
                m.put("adminApprovalTimeText", now());
                st.add(kind, m);
                String what = "dissent".equals(kind) ? "异议申请" : "修复申请";
                notice(st, u, what + "已提交", "您关于“" + r.get("bodyName") + "”的" + what + "已提交，等待审核。");
                return obj("code", 0, "msg", "提交成功");
            });
            s.on("api/dissentRepair/" + kind + "/self/page", r -> {
                Data.Page p = Data.page(mine(st, kind, st.me(r, "userId")), r);
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> m : p.rows) {
                    rows.add(obj("id", m.get("id"), "bodyName", m.get("bodyName"), "applyDesc", m.get("applyDesc"),
                            "adminApprovalStateText", m.get("adminApprovalStateText"), "adminApprovalTimeText", m.get("adminApprovalTimeText")));
                }
                return ok(obj("list", rows, "total", p.total));
            });
            s.on("api/dissentRepair/" + kind + "/info", r -> {
                require(r, "id");
                Map<String, Object> m = owned(st, r, kind);
                return ok(obj("applyUserName", m.get("userName"), "applyIdcard", m.get("idCard"), "applyPhone", m.get("phone"),
                        "bodyName", m.get("bodyName"), "bodyCode", m.get("bodyCode"), "applyDesc", m.get("applyDesc"),
                        "adminApprovalStateText", m.get("adminApprovalStateText")));
            });
        }

        // ---- messages: the notices of the data file and the user's own, minus the deleted ----
        s.on("app/pushNotice/getPushNoticeList", r -> {
            State.User u = st.me(r);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : Data.page(notices(s, u), r).rows) {
                rows.add(obj("id", Data.str(m.get("id")), "title", m.get("title"), "createTime", m.get("createTime"),
                        "imageUrl", m.get("imageUrl"), "isRead", u.read.contains(Data.str(m.get("id"))) ? 1 : 0));
            }
            return obj("code", 0, "data", rows);
        });
        s.on("app/pushNotice/getPushNoticeById", r -> {
            require(r, "id");
            Map<String, Object> m = read(s, st.me(r), r.get("id"));
            return m == null ? fail(404, "消息不存在")
                    : obj("code", 0, "pushNotice", obj("title", m.get("title"), "createTime", m.get("createTime"), "content", m.get("content")));
        });
        s.on("app/pushNotice/deletePushNotice", r -> {
            State.User u = st.me(r);
            require(r, "id");
            u.deleted.add(r.get("id"));
            return obj("code", 0, "msg", "删除成功");
        });

        // ---- app authorizations ----
        s.on("app/authManage/queryAppIsAuth", r -> {
            State.User u = st.me(r);
            require(r, "appId");
            return obj("code", 0, "msg", "查询成功", "data", obj("isAuth", auth(st, u, r.get("appId")) != null ? 1 : 0));
        });
        s.on("app/authManage/appAuth", r -> {
            State.User u = st.me(r);
            require(r, "appId", "isAuth");
            Map<String, Object> app = d.find("apps", "id", r.get("appId"));
            if (app == null) return fail(404, "应用不存在");
            Map<String, Object> a = auth(st, u, r.get("appId"));
            if ("1".equals(r.get("isAuth")) && a == null) {
                st.add("auth", rec(u, "appId", r.get("appId"), "name", app.get("name"), "picUrl", app.get("picUrl"), "createTime", System.currentTimeMillis()));
            } else if (!"1".equals(r.get("isAuth")) && a != null) {
                st.remove("auth", Data.str(a.get("id")));
            }
            return obj("code", 0, "msg", "1".equals(r.get("isAuth")) ? "授权成功" : "已取消授权", "data", obj("isAuth", "1".equals(r.get("isAuth")) ? 1 : 0));
        });
        s.on("app/authManage/queryAppAuthList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : Data.page(mine(st, "auth", st.me(r)), r).rows) {
                rows.add(obj("authId", m.get("id"), "name", m.get("name"), "picUrl", m.get("picUrl"), "createTime", m.get("createTime")));
            }
            return obj("code", 0, "data", rows);
        });
        s.on("app/authManage/appRelieveAuth", r -> {
            State.User u = st.me(r);
            require(r, "authId");
            Map<String, Object> m = st.record("auth", r.get("authId"));
            if (m == null || !Data.str(m.get("userId")).equals(String.valueOf(u.id))) return fail(404, "授权记录不存在");
            st.remove("auth", r.get("authId"));
            return obj("code", 0, "msg", "已解除授权");
        });
        // The older service screens: the same authorizations, and an app's page by its id.
        s.on("service/getServiceAuthorization", r -> {
            Data.Page p = Data.page(mine(st, "auth", st.me(r)), r);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : p.rows) {
                rows.add(obj("id", m.get("id"), "name", m.get("name"), "ico_url", m.get("picUrl"),
                        "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) m.get("createTime")).longValue()))));
            }
            return ok(obj("list", rows, "count", p.total));
        });
        s.on("service/delServiceAuthorization", r -> {
            require(r, "id");
            owned(st, r, "auth");
            st.remove("auth", r.get("id"));
            return obj("code", 0, "msg", "已解除授权");
        });
        s.on("service/getOpenService", r -> {
            Map<String, Object> app = d.find("apps", "id", r.get("code"));
            return app == null ? fail(404, "应用不存在") : ok(obj("name", app.get("name"), "url", app.get("url")));
        });
        // Every app, with authType "1" for the apps in the user's saved list (service_ids, comma
        // separated) and "0" for the rest; before any save (or without a session) all are "1".
        s.on("service/getMyServiceAll", r -> {
            State.User u = st.session(r);
            Map<String, String> saved = u == null ? null : u.profile.get("services");
            List<String> mine = saved == null ? null : java.util.Arrays.asList(Data.str(saved.get("service_ids")).split(","));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : d.list("apps")) {
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.put("authType", mine == null || mine.contains(Data.str(a.get("id"))) ? "1" : "0");
                l.add(m);
            }
            return ok(obj("list", l));
        });
        s.on("service/upService", r -> {
            st.me(r).profile.put("services", new LinkedHashMap<>(r.p));
            return obj("code", 0, "msg", "保存成功");
        });
        // Bills: nothing in the app places an order, so they are the data file's bills of the account's phone.
        s.on("order/getOrders", r -> {
            Data.Page p = Data.page(Data.where(d.list("orders"), "phone", st.me(r).phone), r);
            return ok(obj("list", p.rows, "count", p.total));
        });

        // Enterprise certification: an enterprise account's own registration (name, credit code).
        s.on("api/certification/getPageList", r -> {
            State.User u = st.me(r, "userId");
            List<Map<String, Object>> l = new ArrayList<>();
            if ("2".equals(u.userType)) {
                Map<String, Object> c = d.find("companies", "tyshxydm", u.idCard);
                String legal = "";
                if (c != null) for (Object pair : (List<?>) c.get("info")) if ("法定代表人".equals(((List<?>) pair).get(0))) legal = Data.str(((List<?>) pair).get(1));
                l.add(obj("applyName", u.name, "creditCode", u.idCard, "legalPersonName", legal,
                        "statusText", c != null && c.get("qymc").equals(u.name) ? "认证通过" : "待审核", "addTimeText", u.created));
            }
            Data.Page p = Data.page(l, r);
            return ok(obj("rows", p.rows, "total", p.total));
        });

        // ---- city activities and enrolments ----
        s.on("app/activity/queryActivityList", r -> {
            State.User u = st.session(r);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Data.page(d.list("activities"), r).rows) rows.add(activityRow(a, a.get("id"), 0, u == null ? null : enrolment(st, u, a)));
            return obj("code", 0, "data", rows);
        });
        s.on("app/activity/queryActivityDetail", r -> {
            require(r, "activityId");
            Map<String, Object> a = d.find("activities", "id", r.get("activityId"));
            if (a == null) return fail(404, "活动不存在");
            State.User u = st.session(r);
            Map<String, Object> row = activityRow(a, a.get("id"), 0, u == null ? null : enrolment(st, u, a));
            row.put("time_end", a.get("time_end"));
            row.put("content", a.get("content"));
            return obj("code", 0, "data", row);
        });
        s.on("app/activity/queryActivityEnrollItems", r -> {
            require(r, "activityId");
            Map<String, Object> a = d.find("activities", "id", r.get("activityId"));
            return a == null ? fail(404, "活动不存在") : obj("code", 0, "data", a.get("items"));
        });
        // Enrols, or updates the enrolment the user already has.
        s.on("app/activity/enrollActivity", r -> {
            State.User u = st.me(r);
            require(r, "activityId");
            Map<String, Object> a = d.find("activities", "id", r.get("activityId"));
            if (a == null) return fail(404, "活动不存在");
            if (System.currentTimeMillis() > ((Number) a.get("enroll_end")).longValue()) return fail(1101, "报名已截止");
            Map<String, Object> values = new LinkedHashMap<>();
            for (Object o : (List<?>) a.get("items")) {
                String key = Data.str(((Map<?, ?>) o).get("key"));
                if (!r.has(key)) return fail(400, "请填写" + ((Map<?, ?>) o).get("name"));
                values.put(key, r.get(key));
            }
            Map<String, Object> e = enrolment(st, u, a);
            if (e == null) {
                st.add("enrol", rec(u, "activityId", Data.str(a.get("id")), "values", values, "audit_status", 1, "time", now()));
                notice(st, u, "活动报名已提交", "您已报名“" + a.get("title") + "”，等待审核。");
            } else {
                e.put("values", values);
            }
            return obj("code", 0, "msg", "报名成功");
        });
        s.on("app/activity/queryMyActivityEnrollerRecordList", r -> myActivities(s, r));
        s.on("app/activity/queryMyActivityList", r -> myActivities(s, r));
        s.on("app/activity/queryEnrollPeopleInfo", r -> {
            State.User u = st.me(r);
            require(r, "activityId");
            Map<String, Object> a = d.find("activities", "id", r.get("activityId"));
            Map<String, Object> e = a == null ? null : enrolment(st, u, a);
            return e == null ? fail(404, "未报名该活动") : enrolmentInfo(a, e);
        });
        s.on("app/activity/queryActivityEnrollRecordInfo", r -> {
            State.User u = st.me(r);
            require(r, "enrollRecordId");
            Map<String, Object> e = st.record("enrol", r.get("enrollRecordId"));
            if (e == null || !Data.str(e.get("userId")).equals(String.valueOf(u.id))) return fail(404, "报名记录不存在");
            return enrolmentInfo(d.find("activities", "id", Data.str(e.get("activityId"))), e);
        });
        s.on("app/activity/cancelEnroll", r -> {
            State.User u = st.me(r);
            require(r, "peopleId");
            Map<String, Object> e = st.record("enrol", r.get("peopleId"));
            if (e == null || !Data.str(e.get("userId")).equals(String.valueOf(u.id))) return fail(404, "报名记录不存在");
            e.put("audit_status", 4);
            return obj("code", 0, "msg", "已取消报名");
        });

        // ---- credit score of a person: computed from the lists and the person's records ----
        s.on("api/creditScore/queryIndexScore", r -> {
            require(r, "personIdCard");
            State.User u = st.session(r);
            if (u != null && !u.idCard.equalsIgnoreCase(r.get("personIdCard"))) return fail(403, "只能查询本人的信用分");
            return obj("code", 200, "msg", "查询成功", "data", score(s, r.get("personIdCard"), u));
        });

        // ---- the older profile screens: each section is what its last save sent ----
        String[][] sections = {{"getUserInfo", "upUserInfo", "base"}, {"getGrah", "upGrah", "hobby"}, {"getXfxx", "upXfxx", "consume"},
                {"getXueliInfo", "upXueliInfo", "education"}, {"getZiyeInfo", "upZiyeInfo", "job"}, {"getTxxx", "upTxxx", "contact"}};
        // The pick lists the education, hobby and consumption screens choose from (reply key, data list).
        Map<String, String[]> picks = new LinkedHashMap<>();
        picks.put("education", new String[]{"list", "educations"});
        picks.put("hobby", new String[]{"list", "hobbies"});
        picks.put("consume", new String[]{"typeList", "consumeTypes", "list", "consumes"});
        for (String[] sec : sections) {
            s.on("userinfo/" + sec[0], r -> {
                Map<String, Object> m = new LinkedHashMap<>(st.me(r).profile.getOrDefault(sec[2], new LinkedHashMap<>()));
                String[] pick = picks.getOrDefault(sec[2], new String[0]);
                for (int i = 0; i + 1 < pick.length; i += 2) m.put(pick[i], d.list(pick[i + 1]));
                return ok(m);
            });
            s.on("userinfo/" + sec[1], r -> {
                Map<String, String> m = new LinkedHashMap<>(r.p);
                m.keySet().removeAll(java.util.Arrays.asList("data", "token", "time"));
                st.me(r).profile.put(sec[2], m);
                return obj("code", 0, "msg", "保存成功");
            });
        }
        s.on("userinfo/getUserInfoCount", r -> ok(obj("count", st.me(r).profile.size(), "total", sections.length)));
        s.on("message/upMessage", r -> {
            State.User u = st.me(r);
            require(r, "code");
            u.read.add(r.get("code"));
            return obj("code", 0, "msg", "已读");
        });

        // ---- version check: the newest version of the data file ----
        s.on("app/common/queryVersionNumber", r -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : d.list("versions")) {
                if (newest == null || ((Number) v.get("code")).intValue() > ((Number) newest.get("code")).intValue()) newest = v;
            }
            return newest;
        });
    }

    // ---- helpers ----

    static Req.Upload upload(Req r) {
        if (r.files.isEmpty()) throw new Server.Fail(400, "请选择文件");
        return r.files.get(0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A record of the user with the key, value pairs. */
    static Map<String, Object> rec(State.User u, Object... kv) {
        Map<String, Object> m = obj(kv);
        m.put("userId", u.id);
        return m;
    }

    static List<Map<String, Object>> mine(State st, String kind, State.User u) {
        return Data.where(st.records(kind), "userId", String.valueOf(u.id));
    }

    /** The record of the id param, which must belong to the request's user. */
    static Map<String, Object> owned(State st, Req r, String kind) {
        State.User u = st.me(r);
        Map<String, Object> m = st.record(kind, r.get("id"));
        if (m == null) throw new Server.Fail(404, "记录不存在");
        if (!Data.str(m.get("userId")).equals(String.valueOf(u.id))) throw new Server.Fail(403, "无权查看");
        return m;
    }

    static void notice(State st, State.User u, String title, String content) {
        st.add("notice", rec(u, "title", title, "content", content, "createTime", System.currentTimeMillis(), "imageUrl", ""));
    }

    /** Newest first: the user's own notices and those of the data file, without the deleted ones. */
    static List<Map<String, Object>> notices(Server s, State.User u) {
        List<Map<String, Object>> l = new ArrayList<>(mine(s.state, "notice", u));
        l.addAll(s.data.list("notices"));
        l.removeIf(m -> u.deleted.contains(Data.str(m.get("id"))));
        l.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
        return l;
    }

    /** The user's notice with that id, now marked read; null when the user has none such. */
    static Map<String, Object> read(Server s, State.User u, String id) {
        for (Map<String, Object> m : notices(s, u)) {
            if (Data.str(m.get("id")).equals(id)) {
                u.read.add(id);
                return m;
            }
        }
        return null;
    }

    static Object myPromises(State st, Req r, String kind) {
        Data.Page p = Data.page(Data.where(mine(st, "promise", st.me(r, "userId")), "kind", kind), r);
        return ok(obj("list", p.rows, "total", p.total));
    }

    static Map<String, Object> auth(State st, State.User u, String appId) {
        for (Map<String, Object> m : mine(st, "auth", u)) if (Data.str(m.get("appId")).equals(appId)) return m;
        return null;
    }

    /** The user's enrolment in the activity that is not cancelled, or null. */
    static Map<String, Object> enrolment(State st, State.User u, Map<String, Object> a) {
        for (Map<String, Object> e : mine(st, "enrol", u)) {
            if (Data.str(e.get("activityId")).equals(Data.str(a.get("id"))) && ((Number) e.get("audit_status")).intValue() != 4) return e;
        }
        return null;
    }

    /**
     * A row of CityActivityBean: isEnd 1 once over; status 1 enrolment open, 2 enrolled,
     * 3 enrolment closed.
     */
    static Map<String, Object> activityRow(Map<String, Object> a, Object id, int audit, Map<String, Object> enrolled) {
        long now = System.currentTimeMillis();
        int status = enrolled != null ? 2 : now <= ((Number) a.get("enroll_end")).longValue() ? 1 : 3;
        return obj("id", id, "activity_id", a.get("id"), "title", a.get("title"), "address", a.get("address"),
                "time_start", a.get("time_start"), "isEnd", now > ((Number) a.get("time_end")).longValue() ? 1 : 0,
                "status", status, "audit_status", audit);
    }

    static Object myActivities(Server s, Req r) {
        State.User u = s.state.me(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : Data.page(mine(s.state, "enrol", u), r).rows) {
            Map<String, Object> a = s.data.find("activities", "id", Data.str(e.get("activityId")));
            if (a != null) rows.add(activityRow(a, e.get("id"), ((Number) e.get("audit_status")).intValue(), e));
        }
        return obj("code", 0, "data", rows);
    }

    static Object enrolmentInfo(Map<String, Object> a, Map<String, Object> e) {
        List<Object> items = new ArrayList<>();
        Map<?, ?> values = (Map<?, ?>) e.get("values");
        for (Object o : (List<?>) a.get("items")) {
            Map<?, ?> it = (Map<?, ?>) o;
            items.add(obj("key", it.get("key"), "name", it.get("name"), "value", Data.str(values.get(it.get("key")))));
        }
        return obj("code", 0, "data", obj("peopleId", Data.str(e.get("id")), "items", items));
    }

    /** DingXiangFenBean.data: each index = base + per * count (kept within max), grade by total. */
    static Map<String, Object> score(Server s, String idCard, State.User u) {
        State.User person = u != null ? u : s.state.byIdCard(idCard);
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("jcxy", person != null && person.certified == 1 ? 1 : 0);
        counts.put("ability", person == null ? 0 : mine(s.state, "promise", person).size());
        counts.put("lhxy", Data.where(s.data.list("red"), "objectCodeValue", idCard).size());
        counts.put("blxy", Data.where(s.data.list("black"), "objectCodeValue", idCard).size());
        counts.put("additional", person == null ? 0 : mine(s.state, "suggestion", person).size());
        Map<String, Object> index = new LinkedHashMap<>();
        int total = 0;
        for (Map<String, Object> i : s.data.list("scoreIndex")) {
            String key = Data.str(i.get("key"));
            int per = ((Number) i.get("per")).intValue(), max = ((Number) i.get("max")).intValue();
            int v = per * counts.getOrDefault(key, 0);
            if (max > 0) v = Math.min(v, max);
            v += ((Number) i.get("base")).intValue();
            total += v;
            index.put(key, obj("indexname", i.get("indexname"), "score", v));
        }
        Map<String, Object> grade = null;
        for (Map<String, Object> g : s.data.list("scoreGrades")) {
            if (total >= ((Number) g.get("min")).intValue() && (grade == null || ((Number) g.get("min")).intValue() > ((Number) grade.get("min")).intValue())) grade = g;
        }
        return obj("totalscore", total, "gradename", grade == null ? "" : grade.get("name"), "level", grade == null ? "" : grade.get("level"), "indexscore", index);
    }
}
