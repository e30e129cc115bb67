/*
 * onCreateView drops the title bar before returning the subclass's view, and onStart then centers
 * the window and sizes it to that view.
 */
package com.evmeza.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 屏幕居中显示、无标题栏的DialogFragment，子类在createView里提供内容
 */
public abstract class CenterDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, and that happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return createView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, once the dialog window is shown, so these settings replace the
        // theme's default size.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);
}
