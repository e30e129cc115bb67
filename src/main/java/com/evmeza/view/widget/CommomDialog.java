/*
 * Title and tips visibility are kept in fields so the chained setters work before or after the
 * dialog is shown, and onCreate applies them once its views exist.
 */
package com.evmeza.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evmeza.R;

/**
 * 带提示行的提示框(保证金): 标题、内容、一行小字提示, 取消和确定两个按钮.
 * 两个按钮都调用 listener.onClick(dialog, confirm), 由调用者关闭.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView tipsTxt;

    private String content;
    private OnCloseListener listener;
    private String title;
    private boolean showTips = true;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        // Before onCreate the view is still null; the stored title is applied there instead.
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    /**
     * 是否显示内容下方的提示行
     */
    public CommomDialog setTips(boolean show) {
        this.showTips = show;
        if (tipsTxt != null) {
            tipsTxt.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_tips);
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        tipsTxt = findViewById(R.id.textTips);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        contentTxt.setText(content);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // Tips default to shown, since showTips starts true.
        tipsTxt.setVisibility(showTips ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // confirm is true only for the submit button, so cancel gives false; with a null
            // listener both taps do nothing, and the dialog stays open either way.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
