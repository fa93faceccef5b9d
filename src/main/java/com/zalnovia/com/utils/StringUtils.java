package com.zalnovia.com.utils;

import java.security.SecureRandom;

/**
 * StringUtils
 * Class Func: 字符串工具
 */
public class StringUtils {

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * One shared generator for all calls.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    /**
     * A random string of letters and digits, safe to use in a URL path; 0 or less gives "".
     */
    public static String getRandomString(int length) {
        if (length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each of the 62 characters is equally likely. Length 8 gives 62^8 possible strings.
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
