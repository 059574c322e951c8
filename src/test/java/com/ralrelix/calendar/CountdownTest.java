/*
 * Tests the countdown tab of MainActivity and the screens opened from it: the festival list, the
 * list of the user's countdowns, creating, editing and removing a countdown together with its
 * calendar-provider event, and the interval calculator. @Before accepts the agreement, and each
 * test starts a fresh MainActivity through main. Rows are written straight to the greenDAO table
 * with save. tap, pick and click drive activities and dialogs, and answer feeds a permission
 * result back to an activity. Start times are kept in seconds, so provider DTSTART values in
 * milliseconds are compared with the stored timestamp times 1000.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.utils.currency.DateUtils;
import com.nlf.calendar.Solar;
import com.ralrelix.calendar.activity.CountDownCreatActivity;
import com.ralrelix.calendar.activity.IntervalActivity;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.adapter.FestivalAdapter;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.CountDownDay;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.storage.db.greendao.CountDownDayDao;
import com.ralrelix.calendar.utils.CalendarReminderUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CountdownTest extends AppTestBase {
    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * Fixed when the test object is built, so created dates a year ahead are always in the future,
     * while nextYear - 2 is always in the past.
     */
    private final int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;

    @Before
    public void agree() {
        agreed();
    }

    @Test
    public void festivalsOfTheNextYearAreListed() {
        RecyclerView list = main().findViewById(R.id.recy_festival);
        List<String> expected = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // i counts days from today, 0 to 364, and is the days-left figure each row shows. For
        // every day with a festival, solar names come first and lunar names after, joined with 、.
        for (int i = 0; i < 365; i++, day.add(Calendar.DATE, 1)) {
            Solar solar = Solar.fromYmd(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE));
            List<String> names = new ArrayList<>(solar.getFestivals());
            names.addAll(solar.getLunar().getFestivals());
            if (!names.isEmpty()) expected.add(String.join("、", names) + " " + i + " " + solar.toYmd() + " 星期" + solar.getWeekInChinese());
        }
        assertEquals(expected, ((FestivalAdapter) list.getAdapter()).getData().stream()
                .map(bean -> bean.getFestival() + " " + bean.getLastTime() + " " + bean.getDate() + " " + bean.getWeek()).toList());
        String[] first = expected.get(0).split(" ");
        // The first row shows "距离" plus the festival names, then the day count, "天", the date and
        // the week. split(" ") works here because the expected line joins its parts with single
        // spaces.
        assertEquals(List.of("距离" + first[0], first[1], "天", first[2], first[3]), texts(list.getChildAt(0)));
        // The first two rows must use different backgrounds, bg_19 and then bg_18.
        assertEquals(List.of(R.drawable.bg_19, R.drawable.bg_18), List.of(background(list.getChildAt(0)), background(list.getChildAt(1))));
    }

    @Test
    public void tappingAFestivalShowsItsDayOnTheCalendarTab() throws Exception {
        MainActivity main = main();
        ReflectionHelpers.setField(BaseActivity.class, main, "firstTime", 0L); // one tab change per 1.2 s
        RecyclerView list = main.findViewById(R.id.recy_festival);
        // Row index 1, the second festival, is used; its "yyyy-MM-dd" date gives the expected
        // header with the month and day unpadded.
        String[] date = ((FestivalAdapter) list.getAdapter()).getItem(1).getDate().split("-");
        list.getChildAt(1).performClick();
        idle(500);
        var calendar = main.getSupportFragmentManager().findFragmentByTag("calendar");
        // A disabled calendar tab button is taken here as the sign that the calendar tab is the
        // current one.
        assertFalse(main.findViewById(R.id.ll_tab_2).isEnabled());
        assertEquals(date[0] + "年" + Integer.parseInt(date[1]) + "月" + Integer.parseInt(date[2]) + "日",
                ((TextView) calendar.getView().findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void myCountdownsShowThoseAheadCountingDown() {
        // A freshly started screen with no future countdowns shows only the placeholder text.
        assertEquals(List.of("暂无数据"), texts(main().findViewById(R.id.recy_my)));
        // 3590 seconds is ten seconds short of an hour, so the remaining time must read 0天00时59分.
        long ahead = DateUtils.getTime() + 3590;
        // A countdown 60 seconds in the past must not be listed, hence the item count of 1.
        save("已过", DateUtils.getTime() - 60);
        save("开会", ahead);
        RecyclerView my = main().findViewById(R.id.recy_my);
        assertEquals(1, my.getAdapter().getItemCount());
        List<String> row = texts(my.getChildAt(0));
        assertEquals(List.of("开会", startText(ahead) + DateUtils.getWeekOfDate(ahead * 1000)), row.subList(0, 2));
        assertTrue(row.get(2).startsWith("0天00时59分"));
        TextView left = my.getChildAt(0).findViewById(R.id.tv_date_last);
        // The remaining-time text has fixed-width digits, so once the countdown ticks, a later
        // reading compares lexicographically smaller than the first.
        waitFor(() -> left.getText().toString().compareTo(row.get(2)) < 0);
    }

    @Test
    public void newCountdownIsCheckedAskedForTheCalendarSavedAndListed() {
        MainActivity main = main();
        // Denying the calendar permissions makes the save ask for them further down.
        shadowOf(app).denyPermissions(CALENDAR);
        main.findViewById(R.id.iv_add).performClick();
        var request = shadowOf(main).getNextStartedActivityForResult().intent;
        CountDownCreatActivity create = start(CountDownCreatActivity.class, request);
        // Each tap returns the latest toast. The checks come in the order title, time, future
        // time, type and content, each shown while the earlier ones pass.
        assertEquals("请输入事件标题", tap(create, R.id.tv_save));
        ((TextView) create.findViewById(R.id.et_title)).setText("考试周");
        assertEquals("请选择事件时间", tap(create, R.id.tv_save));
        // The values go to the picker's wheels in order: year, month, day, hour, minute. A date
        // two years back must be refused.
        pick(create, R.id.tv_date, nextYear - 2, 3, 15, 10, 30);
        assertEquals("请设置一个未来时间", lastToast());
        pick(create, R.id.tv_date, nextYear, 3, 15, 10, 30);
        assertEquals(nextYear + "年03月15日 10时30分", text(create, R.id.tv_date));
        assertEquals("请选择事件分类", tap(create, R.id.tv_save));
        tap(create, R.id.tv_type);
        RecyclerView types = lastDialog().findViewById(R.id.recy_view);
        assertEquals(List.of("节日", "纪念日", "生日", "工作", "考试", "备忘录"), texts(types));
        // Index 4 of the six type rows is 考试.
        types.getChildAt(4).performClick(); // 考试
        lastDialog().findViewById(R.id.iv_confirm).performClick();
        assertEquals("考试", text(create, R.id.tv_type));
        tap(create, R.id.tv_type); // opens again on the choice
        // On reopening, the dialog marks the earlier choice with bg_13.
        assertEquals(R.drawable.bg_13, background(((RecyclerView) lastDialog().findViewById(R.id.recy_view)).getChildAt(4)));
        assertEquals("请输入事件内容", tap(create, R.id.tv_save));
        ((TextView) create.findViewById(R.id.et_content)).setText("复习");

        // With content filled in, a save first shows an explanation dialog. 确定 then asks for the
        // permissions, and a denial leads to a hint about the settings.
        tap(create, R.id.tv_save);
        assertTrue(dialogTexts().contains("该操作需要日历权限，请同意授权"));
        click("确定");
        answer(create, PackageManager.PERMISSION_DENIED);
        assertTrue(dialogTexts().contains("权限被拒绝，请在设置中开启所需权限"));
        // The second attempt grants the permissions before answering, so the save goes on to the
        // confirm dialog.
        tap(create, R.id.tv_save);
        click("确定");
        shadowOf(app).grantPermissions(CALENDAR);
        answer(create, PackageManager.PERMISSION_GRANTED);
        confirm("确认新建倒计时");
        assertEquals("新建倒计时成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        CountDownDay row = dao().queryRaw("where title=?", "考试周").get(0);
        assertEquals(List.of("考试", "复习", nextYear + "年03月15日 10时30分"), List.of(row.getType(), row.getContent(), startText(row.getStartTimeStamp())));
        // Exactly one provider event must exist, starting at the stored timestamp in milliseconds.
        assertEquals(List.of(row.getStartTimeStamp() * 1000), events("考试周"));
        // The editor's RESULT_OK is fed back to MainActivity by hand, which must then show the new
        // row.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        idle(100);
        assertTrue(texts(main.findViewById(R.id.recy_my)).contains("考试周"));
    }

    @Test
    public void editingReplacesTheEventAndTheRow() {
        long soon = DateUtils.getTime() + 60;
        CountDownDay day = save("旧标题", soon);
        // A matching provider event is added so the test can check that editing removes it.
        CalendarReminderUtils.addCalendarEvent(app, "旧标题", "内容", soon, 0);
        MainActivity main = main();
        ((RecyclerView) main.findViewById(R.id.recy_my)).getChildAt(0).performClick();
        CountDownCreatActivity edit = start(CountDownCreatActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        // The editor opens with its heading, the row's fields and the save button, in layout
        // order.
        assertEquals(List.of("编辑倒计时", "旧标题", startText(soon), "节日", "内容", "保存"), texts(edit.findViewById(android.R.id.content)));
        ((TextView) edit.findViewById(R.id.et_title)).setText("新标题");
        pick(edit, R.id.tv_date, nextYear, 6, 1, 8, 0);
        tap(edit, R.id.tv_save);
        confirm("确认编辑倒计时");
        assertEquals("编辑倒计时成功", lastToast());
        // detachAll empties greenDAO's identity scope, so load reads the edited row from the
        // database instead of returning the cached object.
        dao().detachAll();
        CountDownDay row = dao().load(day.getId());
        assertEquals(List.of("新标题", nextYear + "年06月01日 08时00分"), List.of(row.getTitle(), startText(row.getStartTimeStamp())));
        assertEquals(List.of(), events("旧标题"));
        assertEquals(List.of(row.getStartTimeStamp() * 1000), events("新标题"));
        assertEquals(2, dao().count()); // with the sample countdown of the first start
    }

    @Test
    public void removingACountdownDeletesItsEventAndRow() {
        long ahead = DateUtils.getTime() + 86400;
        CountDownDay day = save("体检", ahead);
        CalendarReminderUtils.addCalendarEvent(app, "体检", "内容", ahead, 0);
        RecyclerView my = main().findViewById(R.id.recy_my);
        View row = my.getChildAt(0);
        // A press held past the long-press timeout, then released at the same point, makes a long
        // press rather than a click.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(100);
        assertNull(nextStarted()); // a long press is no tap: the editor stays shut
        assertTrue(dialogTexts().contains("是否移除倒计时?"));
        click("确定");
        assertEquals("移除成功", lastToast());
        // Confirming must remove both the provider event and the database row, leaving the
        // placeholder.
        assertEquals(List.of(), events("体检"));
        assertNull(dao().load(day.getId()));
        assertEquals(List.of("暂无数据"), texts(my));
    }

    @Test
    public void intervalCalculatorCountsCalendarDaysAfterTheAd() {
        boolean[] adStatus = {false};
        app.getAdStatus(() -> adStatus[0] = true);
        // The interval screen is opened only after getAdStatus has called back.
        waitFor(() -> adStatus[0]);
        main().findViewById(R.id.tv_intervals).performClick();
        IntervalActivity interval = start(IntervalActivity.class, nextStarted());
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // summer time starts on 2024-03-31
        try {
            assertEquals("请选择开始日期", tap(interval, R.id.tv_submit));
            // pick gets three values here: year, month and day.
            pick(interval, R.id.tv_time_start, 2024, 1, 30);
            assertEquals("请选择终止日期", tap(interval, R.id.tv_submit));
            pick(interval, R.id.tv_time_end, 2024, 4, 1);
            tap(interval, R.id.tv_submit);
        } finally {
            // The default zone is restored before the assertions, so a failure inside the block
            // cannot leak Berlin time into other tests.
            TimeZone.setDefault(zone);
        }
        assertEquals(View.VISIBLE, interval.findViewById(R.id.tv_result).getVisibility());
        // From 2024-01-30 to 2024-04-01 is 1 + 29 + 31 + 1 = 62 calendar days, with February 2024
        // having 29. Because the span includes the one-hour summer-time change, it is an hour
        // short of 62 full days, so the result must count calendar days.
        assertEquals("从2024年01月30日到2024年04月01日间隔62天", text(interval, R.id.tv_result));
    }

    private MainActivity main() {
        MainActivity main = start(MainActivity.class);
        // Idling lets the work MainActivity posts, such as loading the lists, run before the
        // caller reads views.
        idle(100);
        return main;
    }

    private static CountDownDayDao dao() {
        return DBManager.get().getCountDownDayDao();
    }

    private static CountDownDay save(String title, long start) {
        // The null id lets greenDAO assign one on insert, which the returned object then carries.
        // Content and type are fixed as 内容 and 节日.
        CountDownDay day = new CountDownDay(null, title, "内容", "节日", startText(start), start);
        dao().insert(day);
        return day;
    }

    private static String startText(long seconds) {
        return DateUtils.getTimeString(seconds, "yyyy年MM月dd日 HH时mm分");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The toast returned may be left over from an earlier action if this tap showed none.
     */
    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
        return lastToast();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static List<String> dialogTexts() {
        return texts(lastDialog().getWindow().getDecorView());
    }

    private static void click(String text) {
        for (View view : find(lastDialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // Every TextView in the latest dialog whose text equals the given one is clicked, not
            // only the first.
            if (text.contentEquals(((TextView) view).getText())) view.performClick();
        }
        idle(100);
    }

    private static void pick(Activity activity, int id, int... values) {
        tap(activity, id);
        List<View> wheels = find(lastDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // Wheels are filled in layout order; any wheels beyond the given values keep their value.
        for (int i = 0; i < values.length; i++) ((NumberPicker) wheels.get(i)).setValue(values[i]);
        click("确定");
    }

    private static List<View> find(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, out);
        return out;
    }

    private static void answer(Activity activity, int result) {
        var asked = shadowOf(activity).getLastRequestedPermission();
        // The same result is given for both permissions of the last request, matching the two
        // calendar permissions asked for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result, result});
    }

}
