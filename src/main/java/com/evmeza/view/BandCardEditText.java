/*
 * EditText that reformats its own text after each change. afterTextChanged drops anything that is
 * not an ASCII digit, regroups the digits in fours, and writes the result back only if it differs.
 */
package com.evmeza.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 银行卡号输入框: 只留数字, 每4位之间加一个空格显示(如 "6222 0212 3456 7890").
 * 取卡号时去掉空格.
 */
public class BandCardEditText extends EditText {

    /**
     * True while the watcher rewrites the text, so the change event fired by that rewrite is
     * ignored.
     */
    private boolean formatting;

    public BandCardEditText(Context context) {
        super(context);
        init();
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                StringBuilder formatted = new StringBuilder();
                int digits = 0;
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c < '0' || c > '9') {
                        continue;
                    }
                    // A space goes before the 5th, 9th and 13th digits, so "123456" becomes "1234
                    // 56".
                    if (digits > 0 && digits % 4 == 0) {
                        formatted.append(' ');
                    }
                    formatted.append(c);
                    digits++;
                }
                // Replacing only when the text differs stops an endless rewrite loop and leaves
                // correct text untouched.
                if (!formatted.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    // The caret moves to the end, even after an edit in the middle.
                    setSelection(getText().length());
                }
            }
        });
    }
}
