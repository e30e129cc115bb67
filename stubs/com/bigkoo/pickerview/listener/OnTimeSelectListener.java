/** Stand-in for the unserved com.bigkoo.pickerview (Android-PickerView) library: receives the chosen date. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
