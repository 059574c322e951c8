/*
 * Checks how reminders appear on the calendar and remind tabs and how the edit screen checks,
 * saves and pins them. Rows are written through save, which adds a system calendar event and then
 * the database row, the same two stores the app keeps in step. A single MainActivity is started
 * lazily and shared by both tabs, so edits made elsewhere must show in already-open fragments.
 * Rows and dialogs are read from the live view tree, which needs the tall screen set in Config.
 * The helper opened takes the next started intent and returns the edited reminder's id, or null
 * when a new one is being added.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.utils.currency.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.activity.remind.RemindEditActivity;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.storage.db.greendao.RemindDao;
import com.ralrelix.calendar.utils.AdManager;
import com.ralrelix.calendar.utils.CalendarReminderUtils;
import com.ralrelix.calendar.utils.DBUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/** A tall screen, so that every listed row is laid out. */
@Config(qualifiers = "h2000dp")
public class RemindTest extends AppTestBase {
    /**
     * Seconds, not milliseconds: the tests add whole days as 86400 and divide Calendar millis by
     * 1000 before comparing.
     */
    private final long now = DateUtils.getTime();

    /** A reminder stored as the edit screen stores it: calendar event first, then the row. */
    private Remind save(String title, long start, long end, int top) {
        // The id starts null and is filled in by remindAdd, since later assertions compare it with
        // the id sent to the edit screen.
        Remind remind = new Remind(null, title, start, end, null, null, null, null, top, 0, 0);
        // The event must be written, or a test could not later check that deleting or editing
        // removes it.
        assertTrue(CalendarReminderUtils.addCalendarEvent(app, title, "", start, end));
        DBUtil.remindAdd(remind);
        return remind;
    }

    private MainActivity main;

    private View openTab(int tabId, String tag) throws InterruptedException {
        // Started at most once per test, so both tabs belong to the same activity and see each
        // other's changes.
        if (main == null) main = start(MainActivity.class);
        tab(main, tabId);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View row(View tab, int position) {
        return ((RecyclerView) tab.findViewById(R.id.recy_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(View tab) {
        RecyclerView list = tab.findViewById(R.id.recy_view);
        // Reads titles from the adapter's data, so rows scrolled out of view still count.
        return ((BaseQuickAdapter<Remind, ?>) list.getAdapter()).getData().stream().map(Remind::getTitle).collect(Collectors.toList());
    }

    /** The id of the reminder the app opened for editing, null for a new one. */
    private Long opened() {
        Intent intent = nextStarted();
        assertEquals(RemindEditActivity.class.getName(), intent.getComponent().getClassName());
        return intent.hasExtra("id") ? intent.getLongExtra("id", 0) : null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Sets the date and time dialog opened by the given row to the moment and confirms it. */
    private static void pick(RemindEditActivity activity, int rowId, Calendar at) {
        activity.findViewById(rowId).performClick();
        ViewGroup root = (ViewGroup) ((ViewGroup) lastDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Calendar months count from 0, so March (2) is set on the month picker as 3.
        int[] values = {at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) ((NumberPicker) ((ViewGroup) root.getChildAt(0)).getChildAt(i)).setValue(values[i]);
        root.getChildAt(1).performClick();
    }

    private static List<String> pinned() {
        // Queries the database directly, so it sees the stored pin state and not just what a
        // screen shows.
        return DBManager.get().getRemindDao().queryBuilder().where(RemindDao.Properties.TopStatus.eq(1)).list()
                .stream().map(Remind::getTitle).collect(Collectors.toList());
    }

    private static String ymd(long seconds) {
        return DateUtils.getTimeString(seconds, "yyyy年MM月dd日");
    }

    @Test
    public void calendarTabListsTheShownMonthsReminders() throws Exception {
        agreed();
        // Both start before now and the list is ordered by start, so 旧事 (now - 120) is row 0 and
        // 会议 (now - 60) row 1.
        save("会议", now - 60, now + 86400, 0);
        save("旧事", now - 120, now - 60, 0);
        Calendar next = Calendar.getInstance();
        // A month index past 11 rolls over: in December, month 12 becomes January of the next
        // year, on the 10th at 09:00.
        next.set(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 10, 9, 0, 0);
        long nextStart = next.getTimeInMillis() / 1000;
        Remind checkup = save("体检", nextStart, nextStart + 3600, 0);
        View tab = openTab(R.id.ll_tab_2, "calendar");
        assertEquals(Arrays.asList("旧事", ymd(now - 120), "已过期"), texts(row(tab, 0)));
        assertEquals(Arrays.asList("会议", ymd(now - 60), "进行中"), texts(row(tab, 1)));

        // A swipe to the left shows the next month and its reminders.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            // A horizontal drag from x 600 through 300 to 100 at y 300, which the calendar view
            // takes as a swipe to the next month.
            tab.findViewById(R.id.calendar_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], move[1], 300, 0));
        }
        idle(100);
        assertEquals(String.format("%d-%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1), text(tab.findViewById(R.id.tv_month)));
        // Days left use integer division: 2,000,000 s ahead gives 23, shown as 23天后.
        assertEquals(Arrays.asList("体检", ymd(nextStart), (nextStart - DateUtils.getTime()) / 86400 + "天后"), texts(row(tab, 0)));

        row(tab, 0).findViewById(R.id.iv_edit).performClick();
        assertEquals(checkup.getId(), opened());
        // Deleting asks first, then removes the row, the database entry and the calendar event
        // together.
        row(tab, 0).findViewById(R.id.iv_delete).performClick();
        confirm("是否要删除该提醒?");
        assertEquals(0, titles(tab).size());
        assertNull(DBManager.get().getRemindDao().load(checkup.getId()));
        assertEquals(0, events("体检").size());
        tab.findViewById(R.id.iv_add).performClick();
        assertNull(opened());
    }

    @Test
    public void remindTabListsWhatHasNotEnded() throws Exception {
        agreed();
        Remind running = save("会议", now - 60, now + 3600, 0);
        save("旧事", now - 7200, now - 3600, 0);
        Remind birthday = save("生日", now + 2 * 86400 + 3 * 3600 + 600, now + 3 * 86400, 1);
        Remind exam = save("考试", now + 86400, now + 90000, 0);
        View tab = openTab(R.id.ll_tab_3, "remind");
        // 旧事 has ended and is left out; the rest are ordered by start, and the pinned 生日 is also
        // listed.
        assertEquals(Arrays.asList("会议", "考试", "生日"), titles(tab));
        // 2 days 3 hours 10 minutes remain, shown as 2 天 3 时: the extra 600 s keeps the hours at 3
        // while the test runs.
        assertEquals(Arrays.asList("生日", "编辑", "还有 2 天 3 时", "目标日：阳历" + ymd(birthday.getStartTime())),
                texts(tab.findViewById(R.id.ll_remind_top)));

        tab.findViewById(R.id.tv_remind_edit).performClick();
        assertEquals(birthday.getId(), opened());
        row(tab, 0).performClick();
        assertEquals(running.getId(), opened());
        row(tab, 1).findViewById(R.id.iv_edit).performClick();
        assertEquals(exam.getId(), opened());
        row(tab, 2).findViewById(R.id.iv_delete).performClick();
        confirm("是否要删除该提醒?");
        assertEquals(Arrays.asList("会议", "考试"), titles(tab));
        // Deleting the pinned reminder hides the pinned card.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_remind_top).getVisibility());
        tab.findViewById(R.id.iv_remind_add).performClick();
        assertNull(opened());
    }

    @Test
    public void editingRefusesBadInputThenSavesAndKeepsPinned() throws Exception {
        agreed();
        save("旧置顶", now + 3 * 86400, now + 4 * 86400, 1);
        app.getAdStatus(() -> { });
        // Waits for the fetched ad status so the save below runs with full-screen interstitials
        // allowed.
        waitFor(() -> AdManager.canShowAdd(AdManager.AD_TAG_INTERSTITIAL_FULL));
        // Both tabs are open before the edit so the test can check they refresh afterwards.
        View remindTab = openTab(R.id.ll_tab_3, "remind");
        View calendarTab = openTab(R.id.ll_tab_2, "calendar");
        RemindEditActivity edit = start(RemindEditActivity.class);
        assertEquals("添加提醒", text(edit.findViewById(R.id.tv_title)));
        View submit = edit.findViewById(R.id.iv_submit);
        // Each submit meets the first unmet rule in turn: a title, a start date, a future start,
        // then an end later than the start.
        submit.performClick();
        assertEquals("请输入标题", lastToast());
        ((TextView) edit.findViewById(R.id.et_title)).setText("面试");
        submit.performClick();
        assertEquals("请选择开始日期", lastToast());
        Calendar at = Calendar.getInstance();
        at.add(Calendar.YEAR, -1);
        pick(edit, R.id.ll_time_start, at);
        submit.performClick();
        assertEquals("请设置一个未来时间", lastToast());
        at.add(Calendar.YEAR, 1);
        // Two minutes ahead keeps the start in the future until submit runs.
        at.add(Calendar.MINUTE, 2);
        pick(edit, R.id.ll_time_start, at);
        pick(edit, R.id.ll_time_end, at);
        submit.performClick();
        assertEquals("结束时间必须晚于开始时间", lastToast());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(at.getTime()), text(edit.findViewById(R.id.tv_time_start)));
        at.add(Calendar.HOUR_OF_DAY, 1);
        pick(edit, R.id.ll_time_end, at);
        edit.findViewById(R.id.tv_type).performClick();
        Dialog types = lastDialog();
        idle(100);
        ((RecyclerView) types.findViewById(R.id.recy_view)).findViewHolderForAdapterPosition(4).itemView.performClick();
        types.findViewById(R.id.iv_confirm).performClick();
        assertEquals("考试", text(edit.findViewById(R.id.tv_type)));
        ImageView pin = edit.findViewById(R.id.iv_top);
        // The pin icon swaps from bg_48 to bg_49 when tapped.
        assertEquals(R.drawable.bg_48, shadowOf(pin.getDrawable()).getCreatedFromResId());
        pin.performClick();
        assertEquals(R.drawable.bg_49, shadowOf(pin.getDrawable()).getCreatedFromResId());
        submit.performClick();
        confirm("确认添加提醒");
        assertTrue(edit.isFinishing());
        assertEquals(1, events("面试").size());
        // Saving the new pinned reminder unpins 旧置顶, so only one stays pinned.
        assertEquals(Arrays.asList("面试"), pinned());
        assertTrue(titles(remindTab).contains("面试") && titles(calendarTab).contains("面试"));

        remindTab.findViewById(R.id.tv_remind_edit).performClick();
        // The pinned card's edit button sends the new reminder's id to a fresh edit screen.
        edit = start(RemindEditActivity.class, nextStarted());
        assertEquals("编辑提醒", text(edit.findViewById(R.id.tv_title)));
        ((TextView) edit.findViewById(R.id.et_title)).setText("复试");
        edit.findViewById(R.id.iv_submit).performClick();
        confirm("确认编辑提醒");
        // Editing swaps the calendar event for one with the new title and keeps the pin.
        assertEquals(0, events("面试").size());
        assertEquals(1, events("复试").size());
        assertEquals(Arrays.asList("复试"), pinned());
        assertEquals("复试", text(remindTab.findViewById(R.id.tv_remind_name)));
    }

    @After
    public void adsOff() {
        // AdManager keeps its state in static fields that outlive a test, so they are reset after
        // each one.
        AdManager.status = false;
        AdManager.statusMap.clear();
    }
}
