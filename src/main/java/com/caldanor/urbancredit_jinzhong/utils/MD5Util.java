/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as hex text.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class MD5Util {

    /**
     * 32 位小写十六进制 MD5 (UTF-8)
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // null is hashed as the empty string, so null and "" give the same digest.
            byte[] digest = md.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a signed byte such as -1 into 255, printed as "ff", and %02x pads
                // 0x0a to "0a", so each of the 16 bytes gives exactly two characters and the
                // result is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
