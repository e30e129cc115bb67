/*
 * A six-digit PIN entry panel. It inflates view_password, takes the first six children of
 * linearPass as digit cells and builds its own 4x3 keypad into linearKeyboard. Key presses append
 * to or remove from a StringBuilder and write a dot or a blank into the matching cell, so the
 * buffer length always equals the number of filled cells. Close, forgot-password and completion
 * events all go to the one OnPasswordInputFinish set through setOnFinishInput; with none set, key
 * presses still change the buffer but notify nobody.
 */
package com.evmeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.R;

/**
 * 输入6位支付密码的面板: 关闭图标、6个密码格、忘记密码、自带的数字键盘.
 * 输满6位时回调 inputFinish(), 密码由 getStrPassword() 取得; 关闭回调 outfo(), 忘记密码回调 forgetPwd().
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;
    /**
     * Read row by row into the keypad. The empty entry becomes a blank cell with no click handler,
     * and the last entry is the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    /**
     * Cells are taken from linearPass in child order, so that layout's first six children must be
     * TextViews.
     */
    private TextView[] tvList = new TextView[PASSWORD_LENGTH];
    private StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_password, this);
        LinearLayout passLayout = findViewById(R.id.linearPass);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            tvList[i] = (TextView) passLayout.getChildAt(i);
        }
        findViewById(R.id.imgCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPasswordInputFinish != null) {
                    onPasswordInputFinish.outfo();
                }
            }
        });
        findViewById(R.id.textForgetPwd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPasswordInputFinish != null) {
                    onPasswordInputFinish.forgetPwd();
                }
            }
        });
        initKeyboard(context, (LinearLayout) findViewById(R.id.linearKeyboard));
    }

    // 4行3列的数字键盘
    private void initKeyboard(Context context, LinearLayout keyboard) {
        float density = getResources().getDisplayMetrics().density;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            // Each row is 52dp high, e.g. 156 px at density 3.
            keyboard.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (52 * density)));
            for (int col = 0; col < 3; col++) {
                // row*3+col walks KEYS in order, e.g. row 3, column 2 is index 11, the delete key.
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(20);
                keyView.setTextColor(0xFF333333);
                keyView.setBackgroundColor(0xFFFFFFFF);
                // Width 0 with weight 1 splits each row into three equal keys, with 1 px gaps
                // between them.
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                params.setMargins(1, 1, 1, 1);
                line.addView(keyView, params);
                // The blank key is still added to keep the grid aligned, but it gets no listener.
                if (key.length() == 0) {
                    continue;
                }
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Matched by its label, so the delete key must keep this exact text in
                        // KEYS.
                        if ("删除".equals(key)) {
                            deleteNumber();
                        } else {
                            inputNumber(key);
                        }
                    }
                });
            }
        }
    }

    private void inputNumber(String number) {
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(number);
        tvList[password.length() - 1].setText("●");
        // Fires only on the step to six digits, since later presses return early; deleting a digit
        // and entering another fires it again.
        if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    private void deleteNumber() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        // After the delete, the length equals the index of the cell that held the removed digit,
        // e.g. going from 3 digits to 2 clears cell 2.
        tvList[password.length()].setText("");
    }

    /**
     * 已输入的密码
     */
    public String getStrPassword() {
        return password.toString();
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public interface OnPasswordInputFinish {
        /**
         * 6位密码输入完成
         */
        void inputFinish();

        /**
         * 关闭
         */
        void outfo();

        /**
         * 忘记密码
         */
        void forgetPwd();
    }
}
