/*
 * Puts app countdowns and reminders into the device calendar and removes them again.
 * addCalendarEvent takes the first existing calendar or, if there is none, creates a local one. It
 * then inserts the event and an alert for it, and deletes the event again if the alert can't be
 * added. deleteCalendarEvent finds events only by title and start time, so it must be given the
 * same values that were used to add them. Provider failures, including a missing permission,
 * become false or are ignored instead of being thrown.
 */
package com.ralrelix.calendar.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes countdowns and reminders into the system calendar through the public CalendarContract.
 * The callers pass times in epoch seconds; the calendar keeps milliseconds.
 */
public class CalendarReminderUtils {
    private static final String ACCOUNT_NAME = "ralrelix_calendar";
    private static final String CALENDAR_NAME = "日历提醒";

    /** Adds the event with an alert at its start; returns whether the calendar took both. */
    public static boolean addCalendarEvent(Context context, String title, String description, long start, long end) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // -1 means no calendar was found, so one is created next.
            long calendarId = findCalendar(resolver);
            if (calendarId < 0) {
                calendarId = addLocalCalendar(resolver);
            }
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // Seconds become milliseconds: a start of 100 gives a DTSTART of 100000.
            event.put(CalendarContract.Events.DTSTART, start * 1000);
            // A countdown has no end (0): it becomes an event of no length at its start.
            event.put(CalendarContract.Events.DTEND, Math.max(start, end) * 1000);
            // Uses the device's current time zone for the event.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // parseId takes the new event's id from the last segment of the returned URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // 0 minutes means the alert fires at the start time itself.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                // Removes the event just added so it doesn't stay in the calendar without its
                // alert.
                resolver.delete(eventUri, null, null);
                return false;
            }
            return true;
        } catch (Exception e) {
            // Without the calendar permissions the provider throws SecurityException.
            return false;
        }
    }

    /** Deletes the events with this title that start at start (epoch seconds). */
    public static void deleteCalendarEvent(Context context, String title, long start) {
        try {
            // Matches the title and the start in milliseconds exactly. Every matching event is
            // deleted, and if none match, nothing changes.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                    new String[]{title, String.valueOf(start * 1000)});
        } catch (Exception e) {
            // Nothing to undo: without permission or provider the event cannot be reached.
        }
    }

    /**
     * Returns the id of the first calendar the provider lists, of any account, or -1 when there is
     * none or the query returns no cursor. try-with-resources closes the cursor afterwards.
     */
    private static long findCalendar(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /**
     * Creates a local, visible, owner-level calendar under this account name and returns its id,
     * or -1 if the insert is refused.
     */
    private static long addLocalCalendar(ContentResolver resolver) {
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        // A local account type, so the calendar is not tied to any synced server account.
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // Only a sync adapter may add a calendar.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri calendarUri = resolver.insert(uri, calendar);
        return calendarUri == null ? -1 : ContentUris.parseId(calendarUri);
    }
}
