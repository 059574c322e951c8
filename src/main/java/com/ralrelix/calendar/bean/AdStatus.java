package com.ralrelix.calendar.bean;

/** What a screen's lifecycle asks of the ads it shows. */
public enum AdStatus {
    resume, pause, destory
}
