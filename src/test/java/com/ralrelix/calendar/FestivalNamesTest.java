package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;

import com.ralrelix.calendar.utils.LunarCalendarFestivalUtils;

import org.junit.Test;

/**
 * Plain JUnit, not Robolectric: the lunar library is loaded afresh here, as on a new start, and
 * not in the sandbox that the other tests share.
 */
public class FestivalNamesTest {
    @Test
    public void theFirstDayLookedUpNamesItsSolarFestival() {
        LunarCalendarFestivalUtils util = new LunarCalendarFestivalUtils();
        util.initLunarCalendarInfo("2026-12-25");
        assertEquals("圣诞节", util.getSolarFestival());
    }
}
