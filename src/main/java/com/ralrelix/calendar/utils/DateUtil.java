package com.ralrelix.calendar.utils;

/** Chinese words for lunar month and day numbers. */
public class DateUtil {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 1 -> 正 ... 11 -> 冬, 12 -> 腊. */
    public static String convertNlMoeth(int month) {
        return MONTHS[month - 1];
    }

    /** 1 -> 初一, 10 -> 初十, 11 -> 十一, 20 -> 二十, 21 -> 廿一, 30 -> 三十. */
    public static String convertNlDay(int day) {
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                return TENS[day / 10] + DIGITS[day % 10 - 1];
        }
    }
}
