package com.ralrelix.calendar.bean;

/**
 * One day of the calendarDay data (the JSON text in YunShiBean.data): status "1" is a day off,
 * "2" a working day; date is yyyy-MM-dd.
 */
public class HolidayBean {
    public Result result;

    public static class Result {
        public String status;
        public String date;
    }
}
