// Stand-in for the CalendarView library's CalendarLayout: the container of the month view and the
// content below it. The stand-in month view never folds to one week, so it is always expanded.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return true;
    }

    /**
     * Empty here, where the library's version unfolds the calendar back to the full month.
     */
    public void expand() {
    }
}
