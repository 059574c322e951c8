/*
 * Plain holder for one festival row, filled through its setters and read through its getters, with
 * no checks or conversion.
 */
package com.ralrelix.calendar.bean;

/** A coming festival: its name(s), date (yyyy-MM-dd), weekday and the days left until it. */
public class FestivalBean {
    private String festival;
    private String date;
    private String week;
    /**
     * Counts days, not milliseconds; the setter accepts any int, including zero or a negative
     * number.
     */
    private int lastTime;

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
