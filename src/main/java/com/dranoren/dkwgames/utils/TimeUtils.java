/*
 * Reads the device clock and formats millisecond times as full dates or as short texts relative to
 * now.
 */
package com.dranoren.dkwgames.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：当前时间与时间格式化
 */
public class TimeUtils {

    /**
     * 当前时间（毫秒）
     */
    public static long getChinaTimeMs() {
        // Plain device clock in epoch milliseconds.
        return System.currentTimeMillis();
    }

    /**
     * 当前时间（秒）
     */
    public static long getChinaTimeS() {
        return getChinaTimeMs() / 1000;
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String cusSimpleDate(long time) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. It uses
        // the device's default time zone; Locale.CHINA only affects the text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd HH:mm"
     */
    public static String cusSimpleDate2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 与现在相比的友好时间：1 分钟内 "刚刚"，1 小时内 "X分钟前"，今天 "今天 HH:mm"，
     * 昨天 "昨天 HH:mm"，其余 "yyyy-MM-dd HH:mm"
     */
    public static String getFriendlyTimeSpanByNow(long time) {
        long now = getChinaTimeMs();
        long span = now - time;
        // Both short forms need a non-negative span, so future times fall through to the day
        // checks. E.g. 90 s ago gives 90000 / 60000 = 1, "1分钟前".
        if (span >= 0 && span < 60 * 1000L) {
            return "刚刚";
        } else if (span >= 0 && span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // Midnight of the current day in the device zone marks where today starts.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (time >= todayStart && time < todayStart + 24 * 60 * 60 * 1000L) {
            return "今天 " + hm;
        } else if (time >= todayStart - 24 * 60 * 60 * 1000L && time < todayStart) {
            return "昨天 " + hm;
        }
        return cusSimpleDate2(time);
    }
}
