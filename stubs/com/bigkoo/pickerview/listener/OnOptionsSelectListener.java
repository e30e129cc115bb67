/** Stand-in for the unserved com.bigkoo.pickerview (Android-PickerView) library: receives the chosen index of each options column. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
