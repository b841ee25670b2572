package com.caldanor.urbancredit_jinzhong.utils;

import com.caldanor.urbancredit_jinzhong.KernelApplication;

import java.util.HashMap;

/**
 * 默认请求参数.
 * <p>
 * 请求的业务参数先拼成一个 JSON 字符串, 再由 {@link #getDefaultRequestBean(String)} 包成表单:
 * <pre>
 *   data  = 业务参数的 JSON 字符串 (原样, 例如 {"time":"1700000000000","code":"abc"})
 *   token = 当前登录用户的 token (未登录时为 "")
 * </pre>
 * 调用方可以再往返回的 map 中加入其它表单字段 (例如 page).
 */
public class RequestParamsUtil {

    public static HashMap<String, String> getDefaultRequestBean(String json) {
        HashMap<String, String> map = new HashMap<>();
        map.put("data", StringUtils.checkEmpty(json));
        map.put("token", StringUtils.checkEmpty(KernelApplication.getUserToken()));
        return map;
    }
}
