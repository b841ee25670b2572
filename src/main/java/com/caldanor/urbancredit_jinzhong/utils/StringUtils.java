/*
 * Holds null-safe string helpers and validators for mainland mobile numbers, email addresses and
 * resident ID numbers; each validator trims its input before matching.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: eleven digits in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain needs at least one dot-separated part after its first label.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 变为 ""
     */
    public static String checkEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPhoneNumberValid(String phone) {
        return checkMobile(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 身份证号: 15 位数字, 或 18 位 (末位校验码按 GB 11643 计算)
     */
    public static boolean isRealIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        // Fifteen-digit numbers have no check character, so matching the format is enough.
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' is sound here because the regex has already required digits in the
            // first 17 places.
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        // The first 17 digits are multiplied by ID_WEIGHT and summed, and the sum mod 11 picks the
        // required last character from ID_CHECK. For 11010119900606123 the sum is 196, and 196 %
        // 11 = 9, so the 18th character must be '3'. toUpperCase lets a lowercase x match 'X'.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
