/*
 * Merges the name=value part of each Set-Cookie response header into one cookie string kept in
 * SPUtil, which AddCookiesInterceptor later sends. The response is returned unchanged, and the
 * store is rewritten only when at least one Set-Cookie header is present.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.cookie;

import android.content.Context;

import com.caldanor.urbancredit_jinzhong.utils.SPUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 把响应的 Set-Cookie 保存到 SPUtil (文件 SP_COOKIE, 键 KEY_COOKIE), 格式 "name=value; name2=value2";
 * 同名 Cookie 以新值替换, 值为空的 Cookie 被删除.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    public static final String SP_COOKIE = "sp_cookie";
    public static final String KEY_COOKIE = "cookie";

    private final Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            saveCookies(setCookies);
        }
        return response;
    }

    /**
     * Static and synchronized, so two responses arriving together cannot both read the old string
     * and overwrite each other's additions. A name already in the LinkedHashMap keeps its position
     * when its value is replaced.
     */
    private static synchronized void saveCookies(List<String> setCookies) {
        Map<String, String> cookies = new LinkedHashMap<>();
        String saved = SPUtil.getString(KEY_COOKIE, SP_COOKIE, "");
        // Pieces after the first keep a leading space, which putPair trims; an empty saved string
        // splits into one empty piece, which putPair skips.
        for (String pair : saved.split(";")) {
            putPair(cookies, pair);
        }
        // Applied after the saved pairs, so a value sent by the server replaces the stored value
        // for the same name.
        for (String header : setCookies) {
            // 只取第一段 name=value, 其后的 Path/Expires 等属性不保存
            putPair(cookies, header.split(";")[0]);
        }
        // Example: saved "a=1; b=2" with Set-Cookie headers "b=; Path=/" and "c=3" removes b and
        // adds c, giving "a=1; c=3".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        SPUtil.putString(KEY_COOKIE, SP_COOKIE, sb.toString());
    }

    private static void putPair(Map<String, String> cookies, String pair) {
        int index = pair.indexOf('=');
        // Skips pieces with no '=' at all, and pieces that start with '=' and so have no name.
        if (index <= 0) {
            return;
        }
        String name = pair.substring(0, index).trim();
        // Only the first '=' separates name from value, so a value may itself contain '='.
        String value = pair.substring(index + 1).trim();
        if (value.isEmpty()) {
            cookies.remove(name);
        } else {
            cookies.put(name, value);
        }
    }
}
