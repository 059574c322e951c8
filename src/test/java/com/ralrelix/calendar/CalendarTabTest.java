/*
 * Checks the calendar tab's header texts against the lunar library in three steps. First it checks
 * today's date when the tab opens, then a chosen day after a CalendarChangeEvent and a cell tap,
 * and finally today again after the today button. The text helper reads from the fragment view
 * kept in tab, and cell finds a day cell by a depth-first search of view tags.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.event.CalendarChangeEvent;

import org.junit.Test;

import java.util.Calendar;

import de.greenrobot.event.EventBus;

public class CalendarTabTest extends AppTestBase {
    private View tab;

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** The day cell of the calendar stand-in, tagged with its yyyyMMdd day. */
    private static View cell(View view, String day) {
        // The search visits a parent before its children and returns null when nothing matches, so
        // a missing day surfaces as a NullPointerException at performClick.
        if (view.getTag() != null && view.getTag().toString().equals(day)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void headerFollowsTheSelectedDay() {
        agreed();
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.ll_tab_2);
        tab = main.getSupportFragmentManager().findFragmentByTag("calendar").getView();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
        // The date line leaves the month unpadded ("2023年3月22日"), while the month header pads it
        // to two digits ("2023-03").
        String today = year + "年" + month + "月" + day + "日", shownMonth = String.format("%d-%02d", year, month);
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        assertEquals(today, text(R.id.tv_date));
        assertEquals("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(R.id.tv_date_lunar));
        // Only today's info line ends with " 今天"; the line for 2023-03-22 below has no such
        // suffix.
        assertEquals(lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年 " + lunar.getMonthInGanZhi() + "月 "
                + lunar.getDayInGanZhi() + "日星期" + lunar.getWeekInChinese() + " 今天", text(R.id.tv_date_lunar_info));
        Spanned info = (Spanned) ((TextView) tab.findViewById(R.id.tv_date_lunar_info)).getText();
        ForegroundColorSpan orange = info.getSpans(0, info.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF9303, orange.getForegroundColor());
        // The first colour span must start two characters before the end, so it covers exactly
        // "今天" in orange.
        assertEquals(info.length() - 2, info.getSpanStart(orange));
        assertEquals(shownMonth, text(R.id.tv_month));

        // 2023-03-22 is the first day of the leap second month.
        EventBus.getDefault().post(new CalendarChangeEvent("2023-3-1"));
        cell(tab, "20230322").performClick();
        assertEquals("2023年3月22日", text(R.id.tv_date));
        assertEquals("农历闰二月初一", text(R.id.tv_date_lunar));
        assertEquals("癸卯兔年 乙卯月 己卯日星期三", text(R.id.tv_date_lunar_info));
        assertEquals("2023-03", text(R.id.tv_month));

        // The today button must bring both the header date and the shown month back to the current
        // day.
        tab.findViewById(R.id.iv_today).performClick();
        assertEquals(today, text(R.id.tv_date));
        assertEquals(shownMonth, text(R.id.tv_month));
    }
}
