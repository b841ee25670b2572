/*
 * Static checks for null or empty collections and strings, for 11-digit numbers starting with 1
 * under a strict and a loose pattern, and for e-mail addresses under one fixed domain. Both phone
 * patterns are compiled once and shared.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CheckUtils {

    /**
     * Strict form: 1, then one of 3, 4, 5, 7 or 8, then nine digits, eleven in all; the anchors
     * make find() cover the whole string.
     */
    public static Pattern pattern = Pattern.compile("^1[34578]\\d{9}$");

    /**
     * Loose form: 1 followed by any ten digits.
     */
    public static Pattern patternCommon = Pattern.compile("^1\\d{1}\\d{9}$");

    /**
     * 判断集合是否为空
     *
     * @return
     */
    public static <E> boolean isEmpty(Collection<E> o) {
        return (o == null || o.isEmpty());
    }

    /**
     * 判断字串是否为空
     *
     * @param str
     * @return 空或null,返回true
     */
    public static boolean isEmpty(CharSequence str) {
        // Text made only of whitespace counts as empty, because getTrimmedLength of "  " is 0.
        return (str == null || TextUtils.getTrimmedLength(str) == 0);
    }

    /**
     * 验证手机号码
     *
     * @param phoneNum
     * @return 匹配返回true
     */
    public static boolean checkPhoneNumForCurrent(String phoneNum) {
        // A null phoneNum throws NullPointerException from matcher.
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.find();
    }

    /**
     * 验证手机号码
     *
     * @param phoneNum
     * @return 匹配返回true
     */
    public static boolean checkPhoneNumForCommon(String phoneNum) {
        Matcher matcher = patternCommon.matcher(phoneNum);
        return matcher.find();
    }

    /**
     * 判断邮箱是否属于指定域名
     */
    public static boolean validEmailLaw(String str) {
        // 邮箱规则
        String regEx = "(\\w+)\\@mail\\.example";
        // 创建 Pattern 对象
        Pattern pat = Pattern.compile(regEx);
        // 现在创建 matcher 对象
        Matcher mat = pat.matcher(str);
        // matches() must cover the whole string: word characters, then the fixed @ and domain, so
        // a dot in the local part fails.
        return mat.matches();
    }
}
