/*
 * An upload progress dialog built on CenterDialogFragment's createView hook. Its window is
 * transparent-backed and ignores touches outside it. Back is always consumed: when a listener is
 * set, it is notified and the dialog dismissed, and otherwise Back does nothing. setPropress and
 * setText post their updates through the views themselves, so they can be called from a background
 * upload thread. showSuccess closes the dialog even after the host has saved its state.
 */
package com.evmeza.ui.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeza.R;
import com.evmeza.databinding.AadialogUploadpropressBinding;

public class UploadPropressDialog extends CenterDialogFragment {

    AadialogUploadpropressBinding mb;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        mb = DataBindingUtil.inflate(inflater, R.layout.aadialog_uploadpropress, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部是否可取消

        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for Back stops the dialog's default cancel, so without a listener the
        // dialog cannot be closed with Back. Other keys return false and keep their normal
        // handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent repeatCount) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (onClickListener != null) {
                        onClickListener.onClick();
                        dismiss();
                    }
                    return true;
                } else
                    return false;
            }

        });
        return mb.getRoot();
    }

    /**
     * Needs the view to exist, since mb is only assigned in createView.
     */
    public void setPropress(float propress) {
        mb.propress.post(new Runnable() {
            @Override
            public void run() {
                // Math.round on a float already gives an int; for example, 42.6 sets the bar to
                // 43.
                mb.propress.setProgress((int) Math.round(propress));
            }
        });

    }


    public void setText(String str) {

        // Calls made before the view is created are dropped without any effect.
        if (mb != null)
            mb.textInfo.post(new Runnable() {
                @Override
                public void run() {
                    mb.textInfo.setText(str);
                }
            });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    //成功后关闭对话框
    public void showSuccess() {
        // dismissAllowingStateLoss lets this run after the host has saved its state, such as when
        // an upload finishes while the screen is in the background.
        dismissAllowingStateLoss();
    }

}
