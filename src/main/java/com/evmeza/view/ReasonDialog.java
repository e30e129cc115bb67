/*
 * A dialog that asks for a free-text reason. onCreate binds the title, the explanatory text and
 * the input box, and both buttons report to one OnCloseListener, with confirm true only for
 * submit. The listener decides whether to close the dialog and reads the typed text through
 * getEdit.
 */
package com.evmeza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmeza.R;

/**
 * 填写理由的对话框: 标题、说明、输入框、取消和确定按钮.
 * 两个按钮都调用 listener.onClick(dialog, confirm), 输入的理由由 getEdit() 取得.
 */
public class ReasonDialog extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView titleTxt;
    private EditText editReason;

    private String content;
    private OnCloseListener listener;
    private String title;

    public ReasonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public ReasonDialog setTitle(String title) {
        this.title = title;
        // Before onCreate only the field is stored, and onCreate applies it.
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    /**
     * 输入的理由, 未输入时为 ""
     */
    public String getEdit() {
        // Before onCreate the input box does not exist yet, so callers get an empty string.
        if (editReason == null) {
            return "";
        }
        return editReason.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reason);
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        editReason = findViewById(R.id.editReason);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        contentTxt.setText(content);
        // A null or empty title leaves the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Neither button dismisses the dialog; the listener must do it.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
