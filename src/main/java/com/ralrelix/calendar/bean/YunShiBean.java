package com.ralrelix.calendar.bean;

/** One entry of api/getData: data is a JSON text (a YellowBean or a HolidayBean). */
public class YunShiBean {
    public String data;
}
