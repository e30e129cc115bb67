/*
 * A confirm dialog whose text and buttons can be set before or after it is shown. Each setter
 * stores its value and, once onCreate has bound the views, also writes it straight to the view.
 * initView replays the stored values, so calls made before show() are not lost. Clicks go through
 * onClick to a single OnCloseListener, and the close icon and the cancel button behave the same.
 */
package com.evmeza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeza.R;

/**
 * 通用提示框: 标题、内容、右上角关闭图标、确定按钮, 取消按钮只在 setNegativeButton 后显示.
 * 确定调用 listener.onClick(dialog, true), 是否关闭由调用者决定; 取消或关闭图标调用
 * listener.onClick(dialog, false) 后由本对话框自己关闭.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private ImageView imgReturn;

    private String content;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    private boolean showImageReturn = true;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        // Views stay null until onCreate runs; until then only the field is kept, and initView
        // applies it.
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (submitTxt != null) {
            submitTxt.setText(name);
        }
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        // Setting a name is what makes the cancel button visible; no method here hides it again.
        if (cancelTxt != null) {
            cancelTxt.setText(name);
            cancelTxt.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 是否显示右上角的关闭图标
     */
    public CommomDialog setImageReturn(boolean show) {
        this.showImageReturn = show;
        if (imgReturn != null) {
            imgReturn.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        cancelTxt = findViewById(R.id.cancel);
        imgReturn = findViewById(R.id.imgReturn);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        imgReturn.setOnClickListener(this);

        contentTxt.setText(content);
        // A null or empty title keeps whatever text the layout defines; the positive button below
        // works the same way.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
            cancelTxt.setVisibility(View.VISIBLE);
        } else {
            // With no negative name the cancel button is hidden, whatever the layout's default.
            cancelTxt.setVisibility(View.GONE);
        }
        imgReturn.setVisibility(showImageReturn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm does not dismiss the dialog; the listener must call dismiss() on the dialog it
        // receives if it should close.
        if (id == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (id == R.id.cancel || id == R.id.imgReturn) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Dismisses only after the listener has been notified, so the dialog is still showing
            // during the callback.
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
