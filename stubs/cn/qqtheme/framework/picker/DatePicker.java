/*
 * Builds its wheels through WheelPicker.wheel and shows them in its dialog. Only the year and
 * month wheels have change listeners, and each change reruns limit, which takes the chosen month's
 * length from Calendar (29 for February 2024).
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Small replacement for AndroidPicker's year-month-day picker (not served): three wheels kept within
 * the set range (the day wheel follows the month's length), each followed by its label. Submit hands
 * the date on as zero-padded strings ("1995", "07", "03").
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private String yearLabel = "", monthLabel = "", dayLabel = "";
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setLabel(String year, String month, String day) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(startYear, endYear, selectedYear);
        final NumberPicker month = wheel(1, 12, selectedMonth);
        final NumberPicker day = wheel(1, 31, selectedDay);
        NumberPicker.OnValueChangeListener limit = (picker, oldValue, newValue) -> limit(year, month, day);
        year.setOnValueChangedListener(limit);
        month.setOnValueChangedListener(limit);
        limit(year, month, day);
        addWheel(row, year, yearLabel);
        addWheel(row, month, monthLabel);
        addWheel(row, day, dayLabel);
        showDialog(row, () -> {
            if (listener != null) {
                listener.onDatePicked(String.format(Locale.US, "%04d", year.getValue()),
                        String.format(Locale.US, "%02d", month.getValue()),
                        String.format(Locale.US, "%02d", day.getValue()));
            }
        });
    }

    private void limit(NumberPicker year, NumberPicker month, NumberPicker day) {
        int y = year.getValue();
        month.setMinValue(y == startYear ? startMonth : 1);
        month.setMaxValue(y == endYear ? endMonth : 12);
        int m = month.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.set(y, m - 1, 1);
        day.setMinValue(y == startYear && m == startMonth ? startDay : 1);
        day.setMaxValue(y == endYear && m == endMonth ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void addWheel(LinearLayout row, NumberPicker wheel, String label) {
        row.addView(wheel);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(textColor);
        row.addView(text);
    }
}
