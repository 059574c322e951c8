package com.ralrelix.calendar.bean;

/** One ad unit of the app's ad list (string adList), parsed by Gson: its type, name and id. */
public class AdConfigBean {
    public String adUnitType;
    public String adUnitName;
    public String adUnitId;
}
