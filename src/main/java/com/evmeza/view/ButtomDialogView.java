/*
 * Dialog that shows a caller-supplied view pinned to the bottom of the screen at full width. The
 * constructor only stores the settings, and onCreate applies them to the window when the dialog is
 * first created.
 */
package com.evmeza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evmeza.R;

/**
 * 从屏幕底部弹出的对话框, 内容是调用者传入的 View, 宽度占满屏幕.
 */
public class ButtomDialogView extends Dialog {

    private View content;
    private boolean iscancelable;//返回键是否可以关闭
    private boolean isBackCancelable;//点击外部是否可以关闭
    private int height;

    /**
     * @param content          弹框内容
     * @param iscancelable     返回键能否关闭
     * @param isBackCancelable 点击弹框外部能否关闭
     * @param height           弹框高度, 如 WRAP_CONTENT
     */
    public ButtomDialogView(Context context, View content, boolean iscancelable, boolean isBackCancelable, int height) {
        // The dialog style supplies the window theme.
        super(context, R.style.dialog);
        this.content = content;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(content);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        // setAttributes is what applies the edited gravity, width and height to the window.
        window.setAttributes(params);
        // Enter and exit animations come from the take_photo_anim style.
        window.setWindowAnimations(R.style.take_photo_anim);
    }
}
