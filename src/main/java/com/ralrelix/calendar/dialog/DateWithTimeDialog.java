/*
 * Builds a full-width dialog pinned to the bottom of the screen, entirely in code. It holds a row
 * of number wheels for year, month and day, plus hour and minute unless onlyDate is set, with an
 * optional title and a confirm button. The constructor reads showTitle and onlyDate only once, to
 * build the views, so the Builder must be filled in before create(). Changing the year or month
 * resets the day wheel's maximum to that month's length. On confirm, getValue turns the wheels
 * into the labelled strings and epoch seconds for the listener, and then the dialog closes.
 */
package com.ralrelix.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.mclibrary.utils.currency.DateUtils;
import com.ralrelix.calendar.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date, and a time unless onlyDate is set, starting at now. The listener gets
 * {"2025年", "01月", "01日", "00时", "00分", weekday ("星期三"), epoch seconds}.
 */
public class DateWithTimeDialog extends Dialog {
    /**
     * Kept after construction so the confirm handler and getValue can read onlyDate and the
     * listener.
     */
    private final Builder builder;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    private DateWithTimeDialog(@NonNull Builder builder) {
        super(builder.context, R.style.CommonDialog);
        this.builder = builder;
        Context context = builder.context;
        Calendar now = Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 16dp in pixels: on a screen of density 2.0 this is 32 px, and the confirm button uses
        // half of it as vertical padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        if (builder.showTitle) {
            TextView title = new TextView(context);
            title.setText(builder.onlyDate ? "选择日期" : "选择日期和时间");
            title.setTextSize(17);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(pickers);
        // Every wheel starts at the current date and time, and the year wheel spans 1901 to 2099.
        // Calendar months are 0-based, hence the +1, so January shows as 1.
        yearPicker = addPicker(pickers, 1901, 2099, now.get(Calendar.YEAR), "%d年");
        monthPicker = addPicker(pickers, 1, 12, now.get(Calendar.MONTH) + 1, "%02d月");
        // The first maximum is the length of the current month; the listener below keeps it in
        // step after year or month changes.
        dayPicker = addPicker(pickers, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), "%02d日");
        // With onlyDate the time wheels start at 0 and are still built, so the final fields are
        // never null. They are then removed from the row, and getValue ignores them.
        hourPicker = addPicker(pickers, 0, 23, builder.onlyDate ? 0 : now.get(Calendar.HOUR_OF_DAY), "%02d时");
        minutePicker = addPicker(pickers, 0, 59, builder.onlyDate ? 0 : now.get(Calendar.MINUTE), "%02d分");
        if (builder.onlyDate) {
            pickers.removeView(hourPicker);
            pickers.removeView(minutePicker);
        }
        // Recomputes the day maximum from a Calendar set to day 1 of the picked year and month: a
        // leap year's February gives 29, any other February 28, and April 30.
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) -> {
            Calendar month = Calendar.getInstance();
            // clear() drops the current time fields, so only the year and month set below decide
            // the month length.
            month.clear();
            month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(0xFF4D71C7);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(padding, padding / 2, padding, padding / 2);
        // The listener, if set, gets the values before the dialog is dismissed; with no listener
        // the button only closes the dialog.
        confirm.setOnClickListener(v -> {
            if (builder.onDateSelectedListener != null) {
                builder.onDateSelectedListener.onDateSelected(getValue());
            }
            dismiss();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Anchors the dialog to the bottom edge at full width, with height fitted to its content.
        // getWindow can return null, and then the default layout is kept.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Adds a wheel that takes an equal share of the row (width 0, weight 1) and shows each number
     * through format, so 5 with "%02d月" reads 05月. Blocking descendant focus keeps the wheel's
     * inner text field from taking focus and raising the keyboard.
     */
    private NumberPicker addPicker(LinearLayout parent, int min, int max, int value, String format) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // A fixed locale keeps the formatted digits ASCII whatever the device language is.
        picker.setFormatter(number -> String.format(Locale.CHINA, format, number));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Reads the wheels at call time into a cleared Calendar with seconds set to 0, so dividing its
     * milliseconds by 1000 gives whole epoch seconds. With onlyDate, hour and minute are 0, which
     * gives local midnight of the chosen day. Every text except the year is padded to two digits.
     */
    private String[] getValue() {
        int hour = builder.onlyDate ? 0 : hourPicker.getValue();
        int minute = builder.onlyDate ? 0 : minutePicker.getValue();
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(), hour, minute, 0);
        return new String[]{
                yearPicker.getValue() + "年",
                String.format(Locale.CHINA, "%02d月", monthPicker.getValue()),
                String.format(Locale.CHINA, "%02d日", dayPicker.getValue()),
                String.format(Locale.CHINA, "%02d时", hour),
                String.format(Locale.CHINA, "%02d分", minute),
                DateUtils.getWeekOfDate(chosen.getTimeInMillis()),
                String.valueOf(chosen.getTimeInMillis() / 1000)};
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String[] value);
    }

    /**
     * Collects the options before create(); showTitle and onlyDate default to false and the
     * listener to null.
     */
    public static class Builder {
        private final Context context;
        private boolean showTitle;
        private boolean onlyDate;
        private OnDateSelectedListener onDateSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setOnlyDate(boolean onlyDate) {
            this.onlyDate = onlyDate;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
            this.onDateSelectedListener = onDateSelectedListener;
            return this;
        }

        public DateWithTimeDialog create() {
            return new DateWithTimeDialog(this);
        }
    }
}
