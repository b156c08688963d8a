// Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves: a
// month grid of day cells with a header to page months; marked days ("schemes") are coloured,
// tapping a day selects it, a long press reports it, the header opens a month picker of the year.
// Only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final TextView header;
    private final GridLayout grid;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean yearLayout;

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnCalendarLongClickListener longClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(arrow("‹", -1, "prev"));
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearSelectLayout(shownYear);
            }
        });
        bar.addView(header);
        bar.addView(arrow("›", 1, "next"));
        addView(bar);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = day(shownYear, shownMonth, getCurDay());
        render();
    }

    private TextView arrow(String text, final int step, String tag) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTag(tag);
        arrow.setPadding(40, 10, 40, 10);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearLayout) {
                    shownYear += step;
                    render();
                    if (yearListener != null) {
                        yearListener.onYearChange(shownYear);
                    }
                } else {
                    showMonth(shownYear, shownMonth + step);
                }
            }
        });
        return arrow;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToCurrent() {
        selected = day(getCurYear(), getCurMonth(), getCurDay());
        showMonth(getCurYear(), getCurMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    /** Shows the twelve months of that year; tapping one shows its days. */
    public void showYearSelectLayout(int year) {
        yearLayout = true;
        shownYear = year;
        render();
    }

    /**
     * The map's keys are ignored here and each mark is stored under its own toString, whereas the
     * library looks marks up by the map's keys.
     */
    public void addSchemeDate(Map<String, Calendar> marks) {
        for (Calendar mark : marks.values()) {
            schemes.put(mark.toString(), mark);
        }
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** The grid shows months only and selects single days: no week change or range is told. */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
    }

    /**
     * The flag is ignored here and a long press never selects the day, whereas in the library the
     * flag decides whether a long press also selects it.
     */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
    }

    private void showMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        boolean changed = c.get(java.util.Calendar.YEAR) != shownYear || c.get(java.util.Calendar.MONTH) + 1 != shownMonth;
        shownYear = c.get(java.util.Calendar.YEAR);
        shownMonth = c.get(java.util.Calendar.MONTH) + 1;
        yearLayout = false;
        render();
        if (changed && monthListener != null) {
            monthListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void render() {
        grid.removeAllViews();
        if (yearLayout) {
            header.setText(shownYear + "年");
            for (int m = 1; m <= 12; m++) {
                final int month = m;
                TextView cell = cell(m + "月");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMonth(shownYear, month);
                    }
                });
                grid.addView(cell);
            }
            return;
        }
        header.setText(shownYear + "年" + shownMonth + "月");
        for (String name : WEEK) {
            grid.addView(cell(name));
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        for (int i = 1; i < c.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            grid.addView(cell(""));
        }
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            final Calendar date = day(shownYear, shownMonth, d);
            Calendar mark = schemes.get(date.toString());
            if (mark != null) {
                date.setScheme(mark.getScheme());
                date.setSchemeColor(mark.getSchemeColor());
            }
            TextView cell = cell(mark != null && mark.getScheme() != null && !mark.getScheme().isEmpty()
                    ? d + "\n" + mark.getScheme() : String.valueOf(d));
            cell.setTag(date.toString());
            if (mark != null) {
                cell.setBackgroundColor(mark.getSchemeColor() != 0 ? mark.getSchemeColor() : 0xFFDF1356);
                cell.setTextColor(Color.WHITE);
            }
            if (date.toString().equals(selected.toString())) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setText("[" + cell.getText() + "]");
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = date;
                    render();
                    if (selectListener != null) {
                        selectListener.onCalendarSelect(date, true);
                    }
                }
            });
            cell.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onCalendarLongClick(date);
                    }
                    return true;
                }
            });
            grid.addView(cell);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setMinWidth(96);
        cell.setMinHeight(72);
        return cell;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
