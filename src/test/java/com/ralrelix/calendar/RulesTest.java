/*
 * Checks the storage and ad rules directly through DBUtil, the DAO and AdManager, without any
 * screen. Reminders are written with remindAdd alone, without calendar events, and read back by
 * title. One test sets up rows around the bounds of March 2030 and around now, then compares the
 * month list, the list of unended reminders and the pinned rows. The other sets AdManager's static
 * switches by hand and clears them afterwards.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.SPUtils;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.utils.AdManager;
import com.ralrelix.calendar.utils.DBUtil;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** The rules that the screens rest on: which reminders a list holds, one pinned reminder, and when an ad may show. */
public class RulesTest extends AppTestBase {
    private static Remind remind(String title, long start, long end, int top) {
        Remind remind = new Remind();
        remind.setTitle(title);
        remind.setStartTime(start);
        remind.setEndTime(end);
        remind.setTopStatus(top);
        DBUtil.remindAdd(remind);
        return remind;
    }

    private static List<String> titles(List<Remind> list) {
        return list.stream().map(Remind::getTitle).collect(Collectors.toList());
    }

    @Test
    public void remindListsKeepTheirBoundsAndOnePinned() {
        // Starts from an empty table, so only the rows below are counted.
        DBManager.get().getRemindDao().deleteAll();
        int begin = DateUtils.getMonthBegin(2030, 3), end = DateUtils.getMonthEnd(2030, 3);
        // 'last' is pinned before 'first', so the pinned query below shows that a newer pinned
        // reminder unpins the older one.
        remind("last", end, end + 10, 1);
        remind("before", begin - 1, end, 0);
        remind("first", begin, begin + 10, 1);
        remind("after", end + 1, end + 10, 0);
        long now = DateUtils.getTime();
        remind("running", now - 100, now + 100, 0);
        remind("ended", now - 100, now - 1, 0);

        // The month list holds those starting within the month's bounds, ends included, ordered by
        // start: 'before' starts one second early and is left out even though it overlaps.
        assertEquals(List.of("first", "last"), titles(DBUtil.remindListByStartTime(2030, 3)));
        // The no-arg list drops 'ended' and orders the rest by start, whatever their month.
        assertEquals(List.of("running", "before", "first", "last", "after"), titles(DBUtil.remindListByStartTime()));
        assertEquals(List.of("first"), titles(DBManager.get().getRemindDao().queryRaw("where topStatus=?", "1")));
    }

    @Test
    public void anAdShowsOnlyWhereItsPositionIsOnAndNotAgainWithinAMinute() {
        AdManager.status = true;
        AdManager.statusMap.clear();
        // A tag missing from statusMap counts as off, like one mapped to false.
        assertFalse(AdManager.canShowAdd(AdManager.AD_TAG_NATIVE));
        AdManager.statusMap.put(AdManager.AD_TAG_NATIVE, false);
        assertFalse(AdManager.canShowAdd(AdManager.AD_TAG_NATIVE));
        AdManager.statusMap.put(AdManager.AD_TAG_NATIVE, true);
        assertTrue(AdManager.canShowAdd(AdManager.AD_TAG_NATIVE));

        assertTrue(AdManager.canShowAdd(app, 7, AdManager.AD_TAG_NATIVE));
        // Showing the ad at position 7 stores the time in adLocation7, blocking that position for
        // the next minute.
        AdManager.showAd(app, 7);
        assertFalse(AdManager.canShowAdd(app, 7, AdManager.AD_TAG_NATIVE));
        // A stored time 61 s in the past is outside the minute, so the ad may show again.
        SPUtils.saveInt(app, "adLocation7", (int) DateUtils.getTime() - 61);
        assertTrue(AdManager.canShowAdd(app, 7, AdManager.AD_TAG_NATIVE));
        // The global status switch overrides everything else.
        AdManager.status = false;
        assertFalse(AdManager.canShowAdd(app, 7, AdManager.AD_TAG_NATIVE));
        AdManager.statusMap.clear();
    }
}
