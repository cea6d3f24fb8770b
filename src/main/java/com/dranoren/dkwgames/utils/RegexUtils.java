/*
 * Trims trailing zeros and a dangling point from a decimal string.
 */
package com.dranoren.dkwgames.utils;

/**
 * 正则相关工具
 */
public class RegexUtils {

    /**
     * 去掉小数末尾多余的 0 和小数点，如 "10.00" → "10"，"9.50" → "9.5"
     */
    public static String subZeroAndDot(String s) {
        // Needs a non-null s; whole numbers such as "100" are never trimmed.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
