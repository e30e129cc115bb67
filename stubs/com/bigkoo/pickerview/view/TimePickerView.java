/**
 * Stand-in for the unserved com.bigkoo.pickerview (Android-PickerView) library: a bottom dialog
 * with one wheel (NumberPicker) per shown field (year, month, day, hour, minute, second) and its
 * label; "确定" hands the date to the OnTimeSelectListener, kept within the range when one was
 * set (a range whose start lies after its end is not applied), "取消" closes it.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean outSideCancelable,
                          String[] labels, Calendar startDate, Calendar endDate) {
        super(context, outSideCancelable);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        boolean validRange = startDate == null || endDate == null || !startDate.after(endDate);
        this.startDate = validRange ? startDate : null;
        this.endDate = validRange ? endDate : null;
    }

    public void show() {
        final Calendar date = Calendar.getInstance();
        clamp(date);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        int thisYear = date.get(Calendar.YEAR);
        // The day wheel always spans 1 to 31 here, where the library fits it to the chosen month,
        // so an impossible day is cut only on confirm: 31 in a 30-day month becomes 30.
        int[][] bounds = {
                {startDate != null ? startDate.get(Calendar.YEAR) : thisYear - 100, endDate != null ? endDate.get(Calendar.YEAR) : thisYear + 100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(bounds[i][0]);
            wheel.setMaxValue(bounds[i][1]);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i] = wheel;
            row.addView(wheel);
            if (labels != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        showDialog(row, new Runnable() {
            @Override
            public void run() {
                int[] v = new int[FIELDS.length];
                for (int i = 0; i < FIELDS.length; i++) {
                    v[i] = wheels[i] != null ? wheels[i].getValue() - (i == 1 ? 1 : 0) : (i < 3 ? date.get(FIELDS[i]) : 0);
                }
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(v[0], v[1], 1);
                v[2] = Math.min(v[2], chosen.getActualMaximum(Calendar.DAY_OF_MONTH));
                chosen.set(v[0], v[1], v[2], v[3], v[4], v[5]);
                clamp(chosen);
                // The view argument is always null in this stub, where the library passes the
                // clicked view.
                listener.onTimeSelect(chosen.getTime(), null);
            }
        });
    }

    private void clamp(Calendar date) {
        if (startDate != null && date.before(startDate)) date.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && date.after(endDate)) date.setTimeInMillis(endDate.getTimeInMillis());
    }
}
