// Stand-in for com.base.mclibrary.utils.currency.DateUtils (unpublished helper library): date
// helpers. Times are epoch seconds unless a parameter says millis.
package com.base.mclibrary.utils.currency;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** The app's own date style, as in 2025年01月01日. */
    public static final String FORMAT_YMD2 = "yyyy年MM月dd日";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Now, in epoch seconds. */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** The first second of the month; month runs from 1 to 12. */
    public static int getMonthBegin(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    /** The last second of the month; month runs from 1 to 12. */
    public static int getMonthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return (int) (calendar.getTimeInMillis() / 1000) - 1;
    }

    public static String getTimeString(long seconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** A span of seconds as {days, hours, minutes, seconds}. */
    public static String[] getCountDownStr(long seconds) {
        return new String[]{
                String.valueOf(seconds / 86400),
                String.valueOf(seconds % 86400 / 3600),
                String.valueOf(seconds % 3600 / 60),
                String.valueOf(seconds % 60)};
    }

    /** The weekday of a moment in millis, as 星期一. */
    public static String getWeekOfDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A span of seconds as 1天02时03分04秒. */
    public static String getSecondsToTime(int seconds) {
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒",
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
