/*
 * A small two-button dialog docked near the top-right corner at half the display width. onStart
 * places and sizes the window each time the dialog starts. onCreateView inflates the binding and
 * wires both buttons to dismiss and then forward to the listener set through
 * setOnDialogClickClickListener. That listener lives only in a field, so the host must set it
 * again whenever the fragment is recreated.
 */
package com.evmeza.ui.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evmeza.R;
import com.evmeza.databinding.AadialogEditChoseBinding;
import com.evmeza.utils.Utils;

public class EditChoseDialogFragment extends DialogFragment {

    AadialogEditChoseBinding mb;
    public String releaseInstructions;
    public long myCoins;


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();

        // Dims the content behind the dialog to 20 percent.
        wl.dimAmount = 0.2f;
        // With gravity RIGHT|TOP, x and y are offsets inward from the right and top edges: 10 dp
        // and 30 dp, converted to pixels by Utils.dip2px.
        wl.x = Utils.dip2px(getActivity(), 10);
        wl.y = Utils.dip2px(getActivity(), 30);

        WindowManager wm = window.getWindowManager();

        // Half the current display width in pixels; for example, a 1080 px wide display gives 540.
        // It is recomputed on every onStart, so it follows rotation.
        wl.width = wm.getDefaultDisplay().getWidth()/2;
        wl.gravity = Gravity.RIGHT | Gravity.TOP;


        window.setAttributes(wl);

        // A transparent window background leaves only the layout's own drawing visible around the
        // buttons.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Set by the host; it is not stored in the arguments or saved state.
     */
    OnDialogClickClickListener OnDialogClickClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mb = DataBindingUtil.inflate(inflater, R.layout.aadialog_edit_chose, container, false);

        mb.btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the callback runs. The callback is skipped
                // when no listener is set, such as after the dialog is recreated.
                dismiss();
                if (OnDialogClickClickListener != null) {
                    OnDialogClickClickListener.onBtn0Click();
                }
            }
        });
        mb.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (OnDialogClickClickListener != null) {
                    OnDialogClickClickListener.onBtn1Click();
                }
            }
        });


        return mb.getRoot();
    }

    public OnDialogClickClickListener getOnDialogClickClickListener() {
        return OnDialogClickClickListener;
    }

    public void setOnDialogClickClickListener(OnDialogClickClickListener onDialogClickClickListener) {
        OnDialogClickClickListener = onDialogClickClickListener;
    }

    public interface OnDialogClickClickListener {
        void onBtn0Click();

        void onBtn1Click();


    }

}
