/*
 * Checks the calendar tab and the almanac screen against values computed directly from the lunar
 * library, with holiday and almanac data served by the local test server that AppTestBase starts.
 * Each test first calls openCalendarTab, which accepts the agreement, starts MainActivity,
 * switches to the calendar tab and posts a CalendarChangeEvent. After that, the field tab holds
 * the view whose texts and cells the helpers read. Values that depend on a reply are polled with
 * waitFor rather than read once.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.activity.WuXingActivity;
import com.ralrelix.calendar.event.CalendarChangeEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;

/** The calendar tab and the almanac screen with the vendor server stand-in's data. */
public class CalendarServerDataTest extends AppTestBase {
    /**
     * The root view that text and the cell helpers search. openCalendarTab sets it to the calendar
     * fragment's view, and the almanac test repoints it to WuXingActivity's decor view so that
     * shows can reuse text.
     */
    private View tab;

    @Test
    public void selectingADayShowsItsYiAndJi() throws Exception {
        openCalendarTab("2023-10-1");
        cell(7).performClick();
        Lunar lunar = Solar.fromYmd(2023, 10, 7).getLunar();
        // The 宜 text appears only after a reply, so it is polled. Once it matches, 忌 is read
        // directly, on the assumption that both fields are set together.
        waitFor(() -> text(R.id.tv_calendar_yi).equals(String.join(" ", lunar.getDayYi())));
        assertEquals(String.join(" ", lunar.getDayJi()), text(R.id.tv_calendar_ji));
    }

    @Test
    public void a2023MonthMarksHolidaysAndWorkingDaysAndReloadsOnAMonthChange() throws Exception {
        openCalendarTab("2023-10-1");
        // Holiday marks come from the server, so the test waits until any mark appears before
        // comparing the whole list.
        waitFor(() -> !marks().isEmpty());
        assertEquals(Arrays.asList("1假", "2假", "3假", "4假", "5假", "6假", "7班", "8班"), marks());
        // The month header follows the event at once, but the marks change only after a reload.
        // That is why the test waits for "28班", a mark that only January 2023 has.
        EventBus.getDefault().post(new CalendarChangeEvent("2023-1-5"));
        assertEquals("2023-01", text(R.id.tv_month));
        waitFor(() -> marks().contains("28班"));
        assertEquals(Arrays.asList("1假", "2假", "21假", "22假", "23假", "24假", "25假", "26假", "27假", "28班", "29班"), marks());
    }

    @Test
    public void theAlmanacScreenShowsADayAndMovesByOne() throws Exception {
        openCalendarTab("2023-3-21");
        tab.findViewById(R.id.ll_card).performClick();
        // Robolectric only records the start request, so the test checks the intent's class and
        // then starts WuXingActivity by hand.
        Intent intent = nextStarted();
        assertEquals(WuXingActivity.class.getName(), intent.getComponent().getClassName());
        WuXingActivity almanac = start(WuXingActivity.class, intent);
        tab = almanac.getWindow().getDecorView();
        // 2023-03-21 is the thirtieth of the second lunar month and the next day opens the leap
        // second month, so one tap right crosses into 闰二月 and one tap left comes back.
        shows("2023-3-21", "二月三十", Solar.fromYmd(2023, 3, 21).getLunar());
        almanac.findViewById(R.id.iv_date_right).performClick();
        shows("2023-3-22", "闰二月初一", Solar.fromYmd(2023, 3, 22).getLunar());
        almanac.findViewById(R.id.iv_date_left).performClick();
        shows("2023-3-21", "二月三十", Solar.fromYmd(2023, 3, 21).getLunar());
    }

    /** Waits until the screen shows the day: title, lunar date and the seven almanac fields. */
    private void shows(String title, String lunarDate, Lunar lunar) {
        List<String> expected = Arrays.asList(title, lunarDate, String.join(" ", lunar.getDayYi()), String.join(" ", lunar.getDayJi()),
                lunar.getDayNaYin(), "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha(),
                lunar.getPengZuGan() + " " + lunar.getPengZuZhi(), String.join(" ", lunar.getDayJiShen()), String.join(" ", lunar.getDayXiongSha()));
        int[] ids = {R.id.tv_title, R.id.tv_date, R.id.tv_calendar_yi, R.id.tv_calendar_ji, R.id.tv_wuxing, R.id.tv_congsha,
                R.id.tv_baiji, R.id.tv_yiqu, R.id.tv_yiji};
        // All nine texts must match at once, so a half-refreshed screen keeps the loop going until
        // waitFor's ten-second limit fails the test.
        waitFor(() -> Arrays.stream(ids).mapToObj(this::text).collect(Collectors.toList()).equals(expected));
    }

    /** Starts the main screen, opens its calendar tab and moves it to the date as the countdown tab does. */
    private void openCalendarTab(String date) throws InterruptedException {
        agreed();
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.ll_tab_2);
        tab = main.getSupportFragmentManager().findFragmentByTag("calendar").getView();
        EventBus.getDefault().post(new CalendarChangeEvent(date));
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private View cell(int day) {
        List<View> cells = new ArrayList<>();
        collectCells(tab.findViewById(R.id.calendar_view), cells);
        // get() throws when no visible cell has that day number; with several matches, the first
        // in layout order wins.
        return cells.stream().filter(cell -> ((Calendar) cell.getTag()).getDay() == day).findFirst().get();
    }

    /** Each shown day with a mark, as day number and mark. */
    private List<String> marks() {
        List<View> cells = new ArrayList<>();
        collectCells(tab.findViewById(R.id.calendar_view), cells);
        List<String> out = new ArrayList<>();
        for (View cell : cells) {
            List<String> shown = texts(cell);
            int day = ((Calendar) cell.getTag()).getDay();
            // A cell showing both labels counts as 假, because that check comes first.
            if (shown.contains("假") || shown.contains("班")) out.add(day + (shown.contains("假") ? "假" : "班"));
        }
        return out;
    }

    private static void collectCells(View view, List<View> out) {
        // A visible view tagged with a Calendar is collected without searching its children. Any
        // other view, including a hidden tagged one, is searched through its children.
        if (view.getTag() instanceof Calendar && view.getVisibility() == View.VISIBLE) out.add(view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectCells(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
