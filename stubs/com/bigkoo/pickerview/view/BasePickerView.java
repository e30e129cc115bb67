/** Stand-in for the unserved com.bigkoo.pickerview (Android-PickerView) library: the bottom dialog both pickers open, with "取消" and "确定". */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

abstract class BasePickerView {

    final Context context;
    private final boolean outSideCancelable;

    BasePickerView(Context context, boolean outSideCancelable) {
        this.context = context;
        this.outSideCancelable = outSideCancelable;
    }

    /** Shows the wheels at the bottom of the screen; "确定" runs {@code onConfirm}, "取消" only closes. */
    void showDialog(View wheels, final Runnable onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm.run();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
