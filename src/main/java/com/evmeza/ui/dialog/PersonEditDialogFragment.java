/*
 * A full-screen edit dialog with three action buttons and a top bar holding a back icon and a
 * fixed title. onCreateView paints the window black, inflates the binding and wires the buttons.
 * onStart, which runs afterwards, stretches the window to fill the screen and clears the
 * background drawable. Each button dismisses the dialog and then forwards to its own listener
 * method; the back icon only dismisses.
 */
package com.evmeza.ui.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeza.R;
import com.evmeza.databinding.AadialogPersonEditChoseBinding;

public class PersonEditDialogFragment extends DialogFragment {

    AadialogPersonEditChoseBinding mb;
    public String releaseInstructions;
    public long myCoins;


    @Override
    public void onStart() {
        super.onStart();

        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen. Because
        // onStart runs after onCreateView, the null background set next replaces the black one set
        // there.
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    /**
     * Held only in this field and not saved, so the host must set it again after the fragment is
     * restored.
     */
    OnDialogClickClickListener OnDialogClickClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        mb = DataBindingUtil.inflate(inflater, R.layout.aadialog_person_edit_chose, container, false);

        mb.btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first, then calls back. The callback is skipped when no
                // listener is set, for example after the dialog is recreated.
                dismiss();
                if (OnDialogClickClickListener != null)
                    OnDialogClickClickListener.onBtn0Click();//修改
            }
        });
        mb.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (OnDialogClickClickListener != null)
                    OnDialogClickClickListener.onBtn1Click();//保存
            }
        });

        mb.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (OnDialogClickClickListener != null)
                    OnDialogClickClickListener.onBtn2Click();
            }
        });

        // The back icon closes the dialog without calling any listener method, so the host gets no
        // callback for it.
        mb.topLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title is set every time the view is created, replacing whatever the layout holds.
        mb.topLayout.textTitle.setText("编辑");


                return mb.getRoot();
    }

    public OnDialogClickClickListener getOnDialogClickClickListener() {
        return OnDialogClickClickListener;
    }

    public void setOnDialogClickClickListener(OnDialogClickClickListener onDialogClickClickListener) {
        OnDialogClickClickListener = onDialogClickClickListener;
    }

    public interface OnDialogClickClickListener {
        void onBtn0Click();//修改

        void onBtn1Click();//保存

        void onBtn2Click();


    }

}
