package com.zalnovia.com.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5Encrypt
 * Class Func: MD5摘要
 */
public class MD5Encrypt {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private MD5Encrypt() {
    }

    /**
     * The MD5 digest of the UTF-8 bytes of the text as 32 lower-case hex digits; e.g. "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72". Null is treated as "".
     */
    public static String encryptByMd5(String text) {
        String source = text == null ? "" : text;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                hex[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
