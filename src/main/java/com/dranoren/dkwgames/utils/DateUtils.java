/*
 * Formats second- or millisecond-based timestamps into Chinese-style date strings and classifies
 * dates relative to today. A new formatter is created on each call. Both relative classifiers go
 * through daysFromToday, which compares the local midnight of the given time with the local
 * midnight of now, so the time of day never matters.
 */
package com.dranoren.dkwgames.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与日期比较
 */
public class DateUtils {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /**
     * 毫秒时间戳 → "yyyy年MM月dd日"
     */
    public static String getYMD(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time));
    }

    /**
     * 秒级时间戳 → "yyyy年MM月dd日"
     */
    public static String getYMD2(long seconds) {
        // Seconds are scaled to milliseconds; e.g. 1 becomes 1000.
        return getYMD(seconds * 1000);
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd"
     */
    public static String getY_M_D(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 秒级时间戳 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String getYMD_HMS(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 毫秒时间戳 → "MM月dd日"
     */
    public static String getMD(Long time) {
        // The boxed Long is unboxed when the Date is built, so null throws NullPointerException.
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(time));
    }

    /**
     * 时长（毫秒）→ "X天X小时"
     */
    public static String getDayAndHour(long duration) {
        long day = duration / DAY_MS;
        // E.g. 90 000 000 ms is 1 full day with 3 600 000 ms left over, i.e. 1 hour, giving
        // "1天1小时".
        long hour = duration % DAY_MS / (60 * 60 * 1000L);
        return day + "天" + hour + "小时";
    }

    /**
     * "yyyy-MM-dd" 日期是当月第几天；格式不对时为 0
     */
    public static int getDayOfMonth(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Parsing is lenient, so an out-of-range day rolls into the following month instead of
            // failing; only unparseable text reaches the 0 fallback.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒时间戳 → Date
     */
    public static Date longStampForDate(long time) {
        return new Date(time);
    }

    /**
     * 该日期所在月份的天数
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The actual maximum reflects the real month length, so February gives 28 or 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 上次时间（毫秒）相对今天：0 今天，1 昨天，-1 更早（相隔大于 1 天）
     */
    public static int getDateType(long time) {
        // Future dates give positive day counts, so they also end up as -1.
        long days = daysFromToday(time);
        if (days == 0) {
            return 0;
        } else if (days == -1) {
            return 1;
        }
        return -1;
    }

    /**
     * "yyyy-MM-dd HH:mm" 相对今天：-1 昨天，1 今天，2 明天，3 后天，0 其他日期
     */
    public static int getDateStrByymdhm(String date) throws ParseException {
        // Unlike getDayOfMonth, a parse failure here is passed on to the caller.
        Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date);
        long days = daysFromToday(d.getTime());
        if (days == -1) {
            return -1;
        } else if (days >= 0 && days <= 2) {
            // Maps today, tomorrow and the day after from 0, 1 and 2 to 1, 2 and 3.
            return (int) days + 1;
        }
        return 0;
    }

    /**
     * 该时间所在日期与今天相差的天数（之前为负）
     */
    private static long daysFromToday(long time) {
        // Rounding absorbs 23- or 25-hour days around clock changes; e.g. a gap of -23 hours is
        // -0.958 days, which rounds to -1.
        return Math.round((startOfDay(time) - startOfDay(System.currentTimeMillis())) / (double) DAY_MS);
    }

    /**
     * Truncates to midnight in the device's default time zone.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
