package backend;

import static backend.Server.obj;
import static backend.Server.ok;
import static backend.Server.require;

import java.util.Map;

/**
 * Stand-in backend (not app code): the account endpoints of the maker's server (SMS codes, log in
 * by code or password, register, forgotten password, account info, real-name check, phone binding
 * and change, the user agreement). Users live in {@link State}; a login opens a session whose token
 * is in the reply and in the "token" cookie (and comes back in the cookie or in the token field of
 * the RequestParamsUtil wrapper).
 */
public class Accounts {
    static final String PHONE = "1\\d{10}";
    static final String ID_CARD = "\\d{15}|\\d{17}[\\dXxYy]";

    static void routes(Server s) {
        State st = s.state;

        // Both request forms: {telephone} as plain fields, {phone} inside the wrapper's data JSON.
        s.on("app/accountHaveVCode/sendCode", r -> {
            String phone = r.get("telephone", "phone");
            if (phone.isEmpty()) throw new Server.Fail(400, "请输入手机号");
            if (!phone.matches(PHONE)) throw new Server.Fail(400, "手机号格式不正确");
            String requestId = st.sendCode(phone);
            return obj("code", 0, "msg", "验证码已发送", "requestId", requestId, "data", obj("requestId", requestId));
        });
        s.on("app/sms/verifyPhoneAndCode", r -> {
            code(st, r);
            return done("验证通过");
        });

        // Log in by SMS code; an unknown number gets an account on the way.
        s.on("app/accountHaveVCode/registerOrLogin", r -> {
            String phone = code(st, r);
            State.User u = st.user(phone);
            if (u == null) u = st.addUser(phone, "");
            String token = st.login(u, r);
            return obj("code", 0, "msg", "登录成功", "app_user_id", String.valueOf(u.id), "data", loginData(u, token));
        });
        s.on("sso/user/loginByPassword", r -> {
            require(r, "username", "password");
            State.User u = known(st, r.get("username"));
            if (!State.md5(r.get("password")).equals(u.password)) throw new Server.Fail(1002, "密码错误");
            return obj("code", 0, "msg", "登录成功", "data", loginData(u, st.login(u, r)));
        });

        // Register with name, ID (or company credit code), type and password (RegisterActivity).
        s.on("sso/user/register", r -> {
            require(r, "realName", "idNumber", "userType", "userName", "pwd");
            free(st, r.get("userName"), null);
            State.User u = st.addUser(r.get("userName"), r.get("pwd"));
            u.name = r.get("realName");
            u.idCard = r.get("idNumber");
            u.userType = r.get("userType");
            return done("注册成功");
        });
        // Register with phone, SMS code and password (PwdRegisterActivity); logs the user in.
        s.on("app/account/register", r -> {
            require(r, "password");
            String phone = code(st, r);
            free(st, phone, null);
            State.User u = st.addUser(phone, r.get("password"));
            return obj("code", 0, "msg", "注册成功", "data", loginData(u, st.login(u, r)));
        });

        s.on("app/account/forgetPassword", r -> {
            require(r, "new_password");
            known(st, code(st, r)).password = State.md5(r.get("new_password"));
            return done("密码修改成功");
        });
        s.on("app/account/queryAccountInfo", r -> userData(s, st.me(r)));
        s.on("app/account/realNameAuthentication", r -> {
            State.User u = st.me(r);
            require(r, "name", "identityCard");
            certify(st, u, r.get("name"), r.get("identityCard"));
            return done("认证成功");
        });

        // Binds a new phone (checked by its code) to the logged-in account.
        s.on("app/accountHaveVCode/bindingPhone", r -> {
            State.User u = st.me(r);
            st.changePhone(u, free(st, code(st, r), u));
            return done("绑定成功");
        });
        // Moves the account of old_telephone to the new phone checked by its code.
        s.on("app/account/updatePhone", r -> {
            require(r, "old_telephone");
            String phone = code(st, r);
            State.User u = known(st, r.get("old_telephone")), me = st.session(r);
            if (me != null && me != u) throw new Server.Fail(403, "原手机号与登录账号不符");
            st.changePhone(u, free(st, phone, u));
            return done("手机号修改成功");
        });

        // ---- the older account screens: the same jobs in the wrapper form (data JSON + token); passwords come MD5-hashed ----
        s.on("sms/forgetPassword", r -> {
            require(r, "newpassword");
            known(st, code(st, r)).password = r.get("newpassword");
            return done("密码修改成功");
        });
        s.on("sms/setPassword", r -> {
            State.User u = st.me(r);
            require(r, "password");
            u.password = r.get("password");
            return done("密码设置成功");
        });
        s.on("sms/upPassword", r -> {
            State.User u = st.me(r);
            require(r, "oldpassword", "newpassword");
            if (!r.get("oldpassword").equals(u.password)) throw new Server.Fail(1002, "原密码错误");
            u.password = r.get("newpassword");
            return done("密码修改成功");
        });
        // A phone change in two steps: the code of the account's own phone, then the new phone's.
        s.on("sms/upOldSms", r -> {
            State.User u = st.me(r);
            if (!u.phone.equals(code(st, r))) throw new Server.Fail(1008, "请使用当前绑定的手机号");
            return done("验证通过");
        });
        s.on("sms/upNewSms", r -> {
            State.User u = st.me(r);
            st.changePhone(u, free(st, code(st, r), u));
            return done("手机号修改成功");
        });
        s.on("user/v_idcard", r -> {
            State.User u = st.me(r);
            require(r, "name", "identity");
            certify(st, u, r.get("name"), r.get("identity"));
            return ok(obj("name", u.name, "identity", u.idCard));
        });
        // An appeal (with an ID card photo) against a number taken by someone else.
        s.on("user/upIdcard", r -> {
            require(r, "img_url");
            st.add("appeal", obj("phone", code(st, r), "identity", r.get("identity"), "img_url", r.get("img_url"), "state", "待审核"));
            return done("申诉已提交");
        });

        // The agreement page: its address on the stand-in, and the page itself.
        s.on("sys/getUseAgreement", r -> ok(obj("name", "用户协议", "url", s.base + "doc/agreement.html")));
        s.on("doc/*", r -> s.data.page(r.path.substring(4)));
    }

    static Map<String, Object> done(String msg) {
        return obj("code", 0, "msg", msg);
    }

    /** The phone (telephone or phone) whose last code the request carries in v_code; fails otherwise. */
    static String code(State st, Req r) {
        String phone = r.get("telephone", "phone");
        if (phone.isEmpty()) throw new Server.Fail(400, "请输入手机号");
        if (!r.has("v_code")) throw new Server.Fail(400, "请输入验证码");
        if (!st.checkCode(phone, r.get("v_code"), r.get("requestId"))) throw new Server.Fail(1006, "验证码错误或已过期");
        return phone;
    }

    static State.User known(State st, String phone) {
        State.User u = st.user(phone);
        if (u == null) throw new Server.Fail(1001, "用户不存在");
        return u;
    }

    /** The phone, when no account other than u has it; fails otherwise. */
    static String free(State st, String phone, State.User u) {
        State.User other = st.user(phone);
        if (other != null && other != u) throw new Server.Fail(1003, "该手机号已注册");
        return phone;
    }

    static void certify(State st, State.User u, String name, String idCard) {
        if (!idCard.matches(ID_CARD)) throw new Server.Fail(1004, "身份证号格式不正确");
        State.User other = st.certifiedWith(idCard);
        if (other != null && other != u) throw new Server.Fail(1007, "该身份证号已被其他账号认证");
        u.name = name;
        u.idCard = idCard;
        u.certified = 1;
    }

    /** LoginNewBean.data: what the login screens store (token, user id, user type). */
    static Map<String, Object> loginData(State.User u, String token) {
        return obj("token", token, "userId", String.valueOf(u.id), "userType", u.userType);
    }

    /** The account as UserDataBean reads it (the credit score once an ID number is known). */
    static Map<String, Object> userData(Server s, State.User u) {
        Map<String, Object> m = obj("code", 0, "msg", "查询成功", "id", u.id, "acId", u.acId, "userName", u.phone, "name", u.name,
                "telephone", u.telephone, "identityCard", u.idCard, "userType", u.userType,
                "headPortraitUrl", u.avatar, "isAttestation", u.certified);
        if (!u.idCard.isEmpty()) {
            Map<String, Object> score = Personal.score(s, u.idCard, u);
            m.put("creditScore", score.get("totalscore"));
            m.put("scoreName", "信用分");
            m.put("creditLevelName", score.get("gradename"));
        }
        return m;
    }
}
