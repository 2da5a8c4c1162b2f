package com.bradetro.bCheng.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    private static boolean matches(String regex, String s) {
        return s != null && Pattern.matches(regex, s);
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean checkMobile(String mobile) {
        return matches("1[3-9]\\d{9}", mobile);
    }

    /**
     * 6 to 16 letters, digits or symbols, no spaces.
     */
    public static boolean checkPassWord(String pass) {
        return matches("[\\x21-\\x7e]{6,16}", pass);
    }

    /**
     * 1 to 16 Chinese characters, letters, digits or underscores.
     */
    public static boolean checkName(String name) {
        return matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}", name);
    }

    /**
     * 18-digit resident ID with a valid check character (or 15 digits of the old form).
     */
    public static boolean checkIdCard(String id) {
        if (matches("\\d{15}", id)) {
            return true;
        }
        if (!matches("\\d{17}[0-9Xx]", id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
