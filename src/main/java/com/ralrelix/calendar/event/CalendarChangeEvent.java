package com.ralrelix.calendar.event;

/** EventBus event: the calendar should move to date (yyyy-MM-dd). */
public class CalendarChangeEvent {
    public String date;

    public CalendarChangeEvent(String date) {
        this.date = date;
    }
}
