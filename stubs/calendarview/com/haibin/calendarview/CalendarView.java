/*
 * Stand-in for com.haibin.calendarview.CalendarView (the CalendarView library's month view),
 * written from the calls in CalendarFragment: a month grid of day cells built from plain views,
 * each with its day number, its festival, solar term or lunar day (cn.6tail:lunar) and its scheme
 * mark; today and the selected day are coloured apart; a horizontal swipe moves a month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int WEAK_COLOR = 0xFF999999;
    private static final int TODAY_COLOR = 0xFFFF9303;
    private static final int SELECTED_COLOR = 0xFF4D71C7;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Map<String, Calendar> schemes = new HashMap<>();
    private final LinearLayout[] rows = new LinearLayout[6];
    private final int touchSlop;
    /** The selected day; the month shown is always its month. */
    private Calendar selected;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private float downX;
    private float downY;
    private boolean swiping;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout weekBar = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView text = newText(13, WEAK_COLOR);
            text.setText(weekDay);
            text.setPadding(0, dp(8), 0, dp(8));
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        for (int row = 0; row < rows.length; row++) {
            rows[row] = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setPadding(dp(2), dp(2), dp(2), dp(4));
                TextView mark = newText(9, WEAK_COLOR);
                cell.addView(mark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mark.setGravity(Gravity.END);
                cell.addView(newText(16, TEXT_COLOR));
                cell.addView(newText(10, WEAK_COLOR));
                cell.setOnClickListener(view -> {
                    if (view.getTag() != null) {
                        select((Calendar) view.getTag(), true, true);
                    }
                });
                rows[row].addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(rows[row]);
        }
        selected = today();
        refresh();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        select(today(), false, true);
    }

    /** Shows the month of the given day and selects it; there is no animation, so smooth is not used. */
    public void scrollToCalendar(int year, int month, int day, boolean smooth, boolean invokeListener) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1 || day > daysIn(year, month)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(dayOf(year, month, day));
            }
            return;
        }
        select(dayOf(year, month, day), false, invokeListener);
    }

    /** Adds marks keyed by Calendar.toString(); each shows its scheme text in its scheme colour. */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.putAll(schemeDates);
        refresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackSwipe(event);
        return true;
    }

    /** Becomes a swipe once the finger moves sideways past the touch slop; lifting it then moves a month. */
    private boolean trackSwipe(MotionEvent event) {
        float distanceX = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && Math.abs(distanceX) > touchSlop && Math.abs(distanceX) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping && Math.abs(distanceX) > Math.max(touchSlop, getWidth() / 10)) {
                    moveMonth(distanceX < 0 ? 1 : -1);
                }
                swiping = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
        }
        return swiping;
    }

    /** Moves by months; the new month opens on today when it holds today, else on its first day. */
    private void moveMonth(int months) {
        int index = selected.getYear() * 12 + selected.getMonth() - 1 + months;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        Calendar today = today();
        select(year == today.getYear() && month == today.getMonth() ? today : dayOf(year, month, 1), false, true);
    }

    private void select(Calendar calendar, boolean isClick, boolean invokeListener) {
        boolean monthChanged = calendar.getYear() != selected.getYear() || calendar.getMonth() != selected.getMonth();
        selected = calendar;
        refresh();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
        }
        if (invokeListener && calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void refresh() {
        int shownYear = selected.getYear();
        int shownMonth = selected.getMonth();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = daysIn(shownYear, shownMonth);
        for (int index = 0; index < rows.length * 7; index++) {
            rows[index / 7].setVisibility(index / 7 * 7 < offset + days ? VISIBLE : GONE);
            LinearLayout cell = (LinearLayout) rows[index / 7].getChildAt(index % 7);
            int day = index - offset + 1;
            // Days outside the shown month stay blank and cannot be clicked, and the rows after
            // the last day are hidden; the library's default month view instead fills its grid
            // with the neighbouring months' days.
            if (day < 1 || day > days) {
                cell.setTag(null);
                cell.setVisibility(INVISIBLE);
                continue;
            }
            Calendar calendar = dayOf(shownYear, shownMonth, day);
            boolean isSelected = calendar.toString().equals(selected.toString());
            boolean isToday = calendar.isCurrentDay();
            cell.setTag(calendar);
            cell.setVisibility(VISIBLE);
            TextView mark = (TextView) cell.getChildAt(0);
            mark.setText(calendar.getScheme() == null ? "" : calendar.getScheme());
            mark.setTextColor(isSelected ? Color.WHITE : calendar.getSchemeColor());
            TextView number = (TextView) cell.getChildAt(1);
            number.setText(String.valueOf(day));
            number.setTextColor(isSelected ? Color.WHITE : isToday ? TODAY_COLOR : TEXT_COLOR);
            TextView word = (TextView) cell.getChildAt(2);
            word.setText(dayWord(calendar));
            word.setTextColor(isSelected ? Color.WHITE : isToday ? TODAY_COLOR : WEAK_COLOR);
            GradientDrawable background = null;
            if (isSelected || isToday) {
                background = new GradientDrawable();
                background.setCornerRadius(dp(6));
                if (isSelected) {
                    background.setColor(isToday ? TODAY_COLOR : SELECTED_COLOR);
                } else {
                    background.setStroke(dp(1), TODAY_COLOR);
                }
            }
            cell.setBackground(background);
        }
    }

    /** The day's festival, else its solar term, else its lunar day (the month name on the 1st). */
    private static String dayWord(Calendar calendar) {
        Solar solar = Solar.fromYmd(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        Lunar lunar = solar.getLunar();
        List<String> festivals = new ArrayList<>(lunar.getFestivals());
        festivals.addAll(solar.getFestivals());
        if (!festivals.isEmpty()) {
            return festivals.get(0);
        }
        if (!TextUtils.isEmpty(lunar.getJieQi())) {
            return lunar.getJieQi();
        }
        return lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
    }

    /** A day with the scheme mark added for it, if any. */
    private Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return dayOf(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private TextView newText(float sizeSp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
