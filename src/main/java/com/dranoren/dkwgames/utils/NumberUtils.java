/*
 * Wraps the standard number parsers so bad input logs an error and yields zero instead of
 * throwing. A result of zero cannot be told apart from a parsed "0". A helper also formats a
 * product of two floats with a DecimalFormat pattern.
 */
package com.dranoren.dkwgames.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    public static int parseInt(String num) {
        // Catching Exception covers a null argument too: Integer.parseInt(null) throws
        // NumberFormatException, and it ends up here.
        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
            LogUtil.e("=========NumberUtils parseInt NumberFormatException=========");
            return 0;
        }
    }

    public static int parseInt(String num,int digit) {
        try {
            // digit is the radix, so ("ff", 16) gives 255. A radix outside 2 to 36 also throws,
            // and the method returns 0.
            return Integer.parseInt(num,digit);
        } catch (Exception e) {
            LogUtil.e("=========NumberUtils parseInt NumberFormatException=========");
            return 0;
        }
    }

    public static long parseLong(String num) {
        try {
            return Long.parseLong(num);
        } catch (Exception e) {
            LogUtil.e("=========NumberUtils parseLong NumberFormatException=========");
            return 0;
        }
    }

    public static float parseFloat(String num) {
        // Float.parseFloat(null) throws NullPointerException rather than NumberFormatException;
        // catching Exception still maps it to 0.
        try {
            return Float.parseFloat(num);
        } catch (Exception e) {
            LogUtil.e("=========NumberUtils parseFloat NumberFormatException=========");
            return 0f;
        }
    }

    public static double parseDouble(String num) {
        try {
            return Double.parseDouble(num);
        } catch (Exception e) {
            LogUtil.e("=========NumberUtils parseDouble NumberFormatException=========");
            return 0d;
        }
    }

    /**
     * The product is computed in float, then formatted. With the pattern "0.00", 1.5f and 2f give
     * "3.00". A bad pattern throws from the DecimalFormat constructor and is not caught.
     */
    public static String floatMultiCalculate(float f1, float f2, String parrent){
        DecimalFormat decimalFormat=new DecimalFormat(parrent);
        return decimalFormat.format(f1 * f2);
    }
}
