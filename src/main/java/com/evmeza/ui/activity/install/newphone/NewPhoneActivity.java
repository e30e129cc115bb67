/*
 * Handles the user entering a new number, requesting a verification code for it and submitting
 * both. A code request first checks the number with ChangephoneActivity.isMobileNO, then on
 * success starts a countdown driven by the handler, which updates the link text once per second
 * and makes it clickable again at the end. Submitting checks the number and a code of at least six
 * characters, sends them with the stored token and user id, and on success saves the new number
 * under "PhoneNumber" in the "user" preferences before closing.
 */
package com.evmeza.ui.activity.install.newphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.install.changephpone.ChangephoneActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号第二步：当前手机号已在ChangephoneActivity验证通过，这里输入新手机号和验证码完成绑定
 */
public class NewPhoneActivity extends BaseActivtiy<UserPresenter> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editVerificationCode)
    EditText editVerificationCode;
    @BindView(R.id.textVerificationCode)
    TextView textVerificationCode;
    @BindView(R.id.butComplete)
    Button butComplete;

    /**
     * 验证码倒计时
     */
    private int time = 60;
    /**
     * Each message lowers time by one, shows it, and schedules the next message a second later.
     * Starting from 60 the text runs 59, 58 … 1, and the message after 1 resets the text and time
     * to 60 and re-enables the link, about 59 seconds after the first tick.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time > 1) {
                time--;
                textVerificationCode.setText(time + "秒后可重新发送");
                handler.sendEmptyMessageDelayed(0, 1000L);
                textVerificationCode.setClickable(false);
            } else {
                // 与onViewClicked里比较的文字一致
                textVerificationCode.setText("点击获取验证码");
                time = 60;
                textVerificationCode.setClickable(true);
            }
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_new_phone;
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("绑定新手机号");
    }

    @Override
    protected void onDestroy() {
        // Removing all pending messages stops the countdown from touching views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.imgBack, R.id.textVerificationCode, R.id.butComplete})
    public void onViewClicked(View view) {
        // The preferences and the trimmed phone are read for every click, including the back
        // button.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        final String phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.textVerificationCode:
                // The text check lets a click request a code only when no countdown is showing.
                if (textVerificationCode.getText().toString().equals("点击获取验证码")) {
                    if (!ChangephoneActivity.isMobileNO(phone)) {
                        Toast.makeText(NewPhoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 获取手机号修改验证码，发到新手机号上
                    Map<String, Object> map = new HashMap<>();
                    map.put("access_token", sp.getString("access_token", ""));
                    map.put("id", sp.getString("userId", ""));
                    map.put("mobile", phone);
                    // Made unclickable before the request so it cannot be sent twice while
                    // waiting; Failed makes it clickable again, and on success the countdown keeps
                    // it unclickable.
                    textVerificationCode.setClickable(false);
                    presenter.apiUser(map, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int type, Object o) {
                            // A 10 ms delay starts the countdown almost at once, and the first
                            // message shows 59.
                            handler.sendEmptyMessageDelayed(0, 10L);
                        }

                        @Override
                        public void Failed(String msg) {
                            textVerificationCode.setClickable(true);
                            Toast.makeText(NewPhoneActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.butComplete:
                if (!ChangephoneActivity.isMobileNO(phone)) {
                    Toast.makeText(NewPhoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a minimum length is checked: "12345" is rejected, while six or more
                // characters pass on to the server.
                if (editVerificationCode.getText().toString().trim().length() < 6) {
                    Toast.makeText(NewPhoneActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("access_token", sp.getString("access_token", ""));
                map.put("id", sp.getString("userId", ""));
                map.put("mobile", phone);
                map.put("vercode", editVerificationCode.getText().toString().trim());
                // Sends the trimmed code under "vercode"; the number saved on success is the same
                // trimmed value sent here.
                presenter.apiChangePhone(map, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int type, Object o) {
                        // 登录用的手机号改为新号码，账号与安全页面回来时显示它
                        getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                                .putString("PhoneNumber", phone).commit();
                        Toast.makeText(NewPhoneActivity.this, "手机号更换成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void Failed(String msg) {
                        Toast.makeText(NewPhoneActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
