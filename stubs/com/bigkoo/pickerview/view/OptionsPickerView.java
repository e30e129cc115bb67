/**
 * Stand-in for the unserved com.bigkoo.pickerview (Android-PickerView) library: a bottom dialog
 * with one wheel (NumberPicker) per options list; "确定" hands the chosen indexes to the
 * OnOptionsSelectListener, "取消" closes it.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final List<List<T>> columns = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption, boolean outSideCancelable) {
        super(context, outSideCancelable);
        this.listener = listener;
        this.selectOption = selectOption;
    }

    /** One column of options. */
    public void setPicker(List<T> options) {
        columns.clear();
        // This stub's setPicker takes one flat list, while the library's setPicker also accepts
        // linked second and third levels.
        columns.add(options);
    }

    /** Three independent columns. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        columns.clear();
        Collections.addAll(columns, options1, options2, options3);
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final List<NumberPicker> wheels = new ArrayList<>();
        for (List<T> column : columns) {
            String[] names = new String[column.size()];
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(column.get(i));
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, names.length - 1));
            if (names.length > 0) wheel.setDisplayedValues(names);
            wheel.setWrapSelectorWheel(false);
            wheels.add(wheel);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!wheels.isEmpty() && selectOption <= wheels.get(0).getMaxValue()) wheels.get(0).setValue(selectOption);
        showDialog(row, new Runnable() {
            @Override
            public void run() {
                int[] chosen = new int[3];
                for (int i = 0; i < wheels.size() && i < 3; i++) chosen[i] = wheels.get(i).getValue();
                // The view argument is always null in this stub, where the library passes the
                // clicked view.
                listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
            }
        });
    }
}
