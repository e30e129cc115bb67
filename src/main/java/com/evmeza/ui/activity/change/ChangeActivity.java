/*
 * Resets the account password with a phone number, an SMS code and a new password. Tapping the
 * code label sends an SMS through `RegPresenter` when the phone number passes `isMobileNO`. The
 * success callback `SuccessFul(RegBean)` starts a countdown driven by `handler` that relabels the
 * code text view once per second. The complete button checks all three inputs, then sends the
 * reset through `UserPresenter`. On success it clears the stored session, stops push and moves to
 * `PwdActivity`.
 */
package com.evmeza.ui.activity.change;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.ChangeBean;
import com.evmeza.bean.LoginBean;
import com.evmeza.bean.RegBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.ui.activity.reg.presenter.RegPresenter;
import com.evmeza.ui.activity.reg.view.RegView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码，修改密码实现页面
 */
public class ChangeActivity extends BaseActivtiy implements RegView.View {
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
    @BindView(R.id.editPaymentPassword)
    EditText editPaymentPassword;
    @BindView(R.id.butComplete)
    Button butComplete;

    /**
     * 验证码倒计时
     */
    private int time = 60;
    /**
     * Each message is one countdown tick, and `time` holds the seconds left. The handler schedules
     * its own next tick, so only `SuccessFul(RegBean)` starts a chain and `onDestroy` stops it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starting from 60, the ticks show 59 down to 1, one second apart. The tick that finds
            // `time` at 1 takes the `else` branch.
            if (time > 1) {
                time--;
                textVerificationCode.setText(time + "秒后可重新发送");
                //每隔1s发送一次消息
                handler.sendEmptyMessageDelayed(0, 1000);
                textVerificationCode.setClickable(false);
            } else {
                textVerificationCode.setText("点击获取验证码");
                time = 60;
                //重新发送
                textVerificationCode.setClickable(true);
            }
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_change;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("修改密码");
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the tick chain, so no tick touches the views after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void SuccessFul(RegBean bean) {
        //开始计时
        handler.removeMessages(0);
        // Any running chain is cancelled and the counter reset first, so a second success does not
        // run two countdowns at once.
        time = 60;
        // The first tick comes after 10 ms, so the label changes almost at once and later ticks
        // are 1 s apart.
        handler.sendEmptyMessageDelayed(0, 10L);
    }

    @Override
    public void SuccessFul(ChangeBean bean) {

    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void login(LoginBean bean) {

    }

    @OnClick({R.id.imgBack, R.id.textVerificationCode, R.id.butComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.textVerificationCode:
                //点击获取验证码
                RegPresenter regPresenter = new RegPresenter(ChangeActivity.this);
                // The request is sent only while the label shows the idle text. During a
                // countdown, taps do nothing even though a `RegPresenter` is still created.
                if (textVerificationCode.getText().toString().equals("点击获取验证码")) {
                    //获取验证码的逻辑
                    if (!isMobileNO(editPhone.getText().toString().trim())) {
                        Toast.makeText(ChangeActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                    // The fixed purpose code is passed with the trimmed number and the stored
                    // token, or an empty string if there is none.
                    regPresenter.setSmsSend(editPhone.getText().toString().trim(), "RESETPASS", this, sp.getString("access_token", ""));

                }
                break;
            case R.id.butComplete:
                //完成
                if (!isMobileNO(editPhone.getText().toString().trim())) {
                    Toast.makeText(ChangeActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The code must be at least 6 characters after trimming. Longer codes are accepted
                // too.
                if (editVerificationCode.getText().toString().trim().length() < 6) {
                    Toast.makeText(ChangeActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (editPaymentPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(ChangeActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The checks above use trimmed text, but the code and password are sent exactly as
                // typed, with only the phone trimmed.
                Map<String, Object> map = new HashMap<>();
                UserPresenter presenter = new UserPresenter(this);
                SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                map.put("access_token", sp.getString("access_token", ""));
                map.put("id", sp.getString("userId", ""));
                map.put("mobile", editPhone.getText().toString().trim());
                map.put("vercode", editVerificationCode.getText().toString());
                map.put("password", editPaymentPassword.getText().toString());
                // The callback is anonymous, so the reset result never reaches this activity's own
                // `SuccessFul` or `Failed` methods.
                presenter.apiAuthResetpass(map, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int type, Object args) {
                        //清空本地存的数据
                        getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
                        //停止推送
                        JPushInterface.stopPush(getApplicationContext());
                        // The stored preferences were already cleared above, so the next screen
                        // starts with no saved token or user id.
                        Intent intent = new Intent(ChangeActivity.this, PwdActivity.class);
                        startActivity(intent);
                        Toast.makeText(ChangeActivity.this, "请使用新密码重新登录", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void Failed(String msg) {
                        Toast.makeText(ChangeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });


                break;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // The regex accepts exactly 11 digits: a two- or three-digit prefix from the listed
        // ranges, then 8 digits. For example, a number starting with 138 matches, but one starting
        // with 12, or one 10 digits long, does not.
        String telRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$";
        // Null and empty input return false before the regex runs.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

}
