/*
 * Stand-in for com.haibin.calendarview.Calendar (the CalendarView library's day value), written
 * from the calls in CalendarFragment. Months are 1-based; the lunar date comes from cn.6tail:lunar.
 */
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Locale;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private int leapMonth;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** The lunar month number when that month is a leap month, else 0. Set on lunar dates only. */
    public int getLeapMonth() {
        return leapMonth;
    }

    /** This solar date as a lunar date; its month is positive and getLeapMonth() tells a leap month. */
    public Calendar getLunarCalendar() {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        Calendar lunarCalendar = new Calendar();
        lunarCalendar.year = lunar.getYear();
        lunarCalendar.month = Math.abs(lunar.getMonth());
        lunarCalendar.day = lunar.getDay();
        lunarCalendar.leapMonth = lunar.getMonth() < 0 ? lunarCalendar.month : 0;
        return lunarCalendar;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** yyyyMMdd, the key CalendarView.addSchemeDate looks marks up by. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
