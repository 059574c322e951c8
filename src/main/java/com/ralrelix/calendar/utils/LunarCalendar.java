package com.ralrelix.calendar.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/** Solar to lunar conversion, computed with cn.6tail:lunar. */
public class LunarCalendar {

    /** {lunar year, lunar month (1..12), lunar day, 1 when that month is a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new int[]{lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0 ? 1 : 0};
    }
}
