// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any
// registry): a dialog with one NumberPicker wheel per field that the builder's type turns on
// (year, month, day, hour, minute, second), within the builder's date range. The default layout
// has cancel and confirm buttons; confirm (or returnData()) reports the chosen date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    /** The date the wheels show; fields without a wheel keep the starting date's values. */
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        this.options = options;
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp();

        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                wheels[i] = wheel(i);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        updateWheels();

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, container, false);
            container.addView(custom);
            int slotId = options.context.getResources().getIdentifier(
                    "timepicker", "id", options.context.getPackageName());
            View slot = slotId == 0 ? null : custom.findViewById(slotId);
            (slot instanceof ViewGroup ? (ViewGroup) slot : container).addView(wheelRow);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            container.addView(buttonBar());
            container.addView(wheelRow);
        }

        FrameLayout root = new FrameLayout(options.context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM));
        // A Dialog is built even without isDialog(true), and it is pinned full-width to the
        // window's bottom. In that case the library uses no Dialog and adds the picker's view to
        // the activity's decor view instead.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && !options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }

    private NumberPicker wheel(final int index) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return (index == 1 ? value + 1 : value) + LABELS[index];
            }
        });
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (index == 1 || index == 0) {
                    // keep the day within the new month, e.g. 31 March -> February gives 28 or 29
                    int day = current.get(Calendar.DAY_OF_MONTH);
                    current.set(Calendar.DAY_OF_MONTH, 1);
                    current.set(FIELDS[index], newVal);
                    current.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    current.set(FIELDS[index], newVal);
                }
                clamp();
                updateWheels();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                }
            }
        });
        return wheel;
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets each wheel's range (the month's days for the day wheel) and value from current. */
    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min = current.getActualMinimum(FIELDS[i]);
            int max = current.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            }
            // the minimum goes to 0 first so that a new maximum is never below it
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(current.get(FIELDS[i]));
        }
    }

    private View buttonBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(Color.rgb(0x30, 0x91, 0xD8));
        button.setOnClickListener(listener);
        return button;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            Date date = current.getTime();
            // The view reported is always the container. The library reports the view passed to
            // show(View), which this stub does not offer.
            options.timeSelectListener.onTimeSelect(date, container);
        }
    }

    /** The dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    /** The picker's content, a child of a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
