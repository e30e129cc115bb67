/*
 * Runs the first step of changing a phone number: it checks that the number the user types is the
 * one currently bound to the account, then moves to NewPhoneActivity. Tapping the code label asks
 * RegPresenter to send an SMS. When that send succeeds, a Handler runs a 60-second countdown on
 * the label. The next-step button checks the number's format, checks it against the "phone" extra
 * from the launching Intent and checks the code length. It then sends the token and user id from
 * the "user" preferences to UserPresenter.apiVerifycurrentphone. The countdown shares the time
 * field and the label text with the click handler, which only sends a code while the label shows
 * its idle prompt.
 */
package com.evmeza.ui.activity.install.changephpone;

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

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.ChangeBean;
import com.evmeza.bean.LoginBean;
import com.evmeza.bean.RegBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.install.newphone.NewPhoneActivity;
import com.evmeza.ui.activity.reg.presenter.RegPresenter;
import com.evmeza.ui.activity.reg.view.RegView;

import java.util.HashMap;
import java.util.Map;

public class ChangephoneActivity extends BaseActivtiy  implements RegView.View {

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
    @BindView(R.id.butNextStep)
    Button butNextStep;

    /**
     * Seconds left in the resend countdown; the handler puts it back to 60 when the countdown
     * ends.
     */
    private int time = 60;
    /**
     * Each message either counts down and schedules the next one a second later, or ends the
     * countdown. For example, the first tick turns 60 into 59. When time reaches 2, one more tick
     * shows 1, and the tick after that finds time not greater than 1, so it restores the prompt.
     * The label therefore shows 59 down to 1.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (time > 1) {
                time--;
                // While this countdown text is showing, the click handler's text comparison fails,
                // so taps do not send another code.
                textVerificationCode.setText(time + "秒后可重新发送");
                handler.sendEmptyMessageDelayed(0, 1000L);
                textVerificationCode.setClickable(false);
            } else {
                // This must stay identical to the string onViewClicked compares against, or the
                // label can never send a code again.
                textVerificationCode.setText("点击获取验证码");
                time = 60;
                textVerificationCode.setClickable(true);
            }
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_changephone;
    }

    @Override
    public UserPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("更换手机号");
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown messages so the handler does not update views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void login(LoginBean bean) {

    }

    @Override
    public void SuccessFul(RegBean regBean) {
        // Called when the SMS send succeeds. Removing message 0 first stops any countdown already
        // running, and the 10 ms delay makes 59 appear almost at once.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 10L);
    }

    @Override
    public void SuccessFul(ChangeBean changeBean) {
    }

    @Override
    public void Failed(String msg) {
        // Shows the presenter's error text as it is, for both SMS sending and other RegView
        // failures.
        Toast.makeText(ChangephoneActivity.this, msg, Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.imgBack,  R.id.textVerificationCode, R.id.butNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.textVerificationCode:
                // A new RegPresenter is made for each tap, with this activity as its result view.
                RegPresenter presenter = new RegPresenter(this);
                // Only the idle prompt text allows a send, so a running countdown blocks repeat
                // requests.
                if (textVerificationCode.getText().toString().equals("点击获取验证码")) {
                    if (isMobileNO(editPhone.getText().toString().trim())) {
                        // The typed number must equal the bound number that the launching screen
                        // passes in the "phone" extra.
                        if(getIntent().getStringExtra("phone").equals(editPhone.getText().toString().trim())) {
                            // Requests the SMS with the "RESETPASS" type; the result arrives in
                            // SuccessFul(RegBean) or Failed.
                            presenter.setSmsSend(editPhone.getText().toString().trim(), "RESETPASS", this, "");
                        }else {
                            Toast.makeText(ChangephoneActivity.this, "请输入当前用户所绑定的手机号", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(ChangephoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            /**
             * 点击下一步
             */
            case R.id.butNextStep:
                if (isMobileNO(editPhone.getText().toString().trim())) {
                    //首先判断输入的手机号展现的当前用户的手机号是否一致
                    if(getIntent().getStringExtra("phone").equals(editPhone.getText().toString().trim())) {
                        // The code is checked only by length, so "12345" is rejected and "1234567"
                        // is sent.
                        if (editVerificationCode.getText().toString().trim().length() >= 6) {
                            Map<String, Object> map = new HashMap<>();
                            UserPresenter presenter1 = new UserPresenter(this);
                            // Reads the token and user id from the "user" preferences, using empty
                            // strings when they are absent.
                            SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                            String token = sharedPreferences.getString("access_token", "");
                            String userId = sharedPreferences.getString("userId", "");
                            map.put("access_token", token);
                            map.put("id", userId);
                            map.put("mobile", editPhone.getText().toString().trim());
                            map.put("vercode", editVerificationCode.getText().toString().trim());
                            // On success the cmd and response are not used; the app opens the
                            // new-phone screen and closes this one so Back does not return here.
                            presenter1.apiVerifycurrentphone(map, new MainUser.IView() {
                                @Override
                                public void SuccessFul(int cmd, Object response) {
                                    startActivity(new Intent(ChangephoneActivity.this, NewPhoneActivity.class));
                                    finish();

                                }

                                @Override
                                public void Failed(String meg) {
                                    Toast.makeText(ChangephoneActivity.this, meg, Toast.LENGTH_SHORT).show();

                                }
                            });
                        } else {
                            Toast.makeText(ChangephoneActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ChangephoneActivity.this, "请输入当前用户所绑定的手机号", Toast.LENGTH_SHORT).show();

                    }
                }else{
                    Toast.makeText(ChangephoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * 判断手机格式是否正确
     *
     * @param phones
     * @return true：格式正确 false：格式不正确
     */
    public static boolean isMobileNO(String phones) {
        // Matches exactly 11 digits: a three-digit prefix from the listed groups plus 8 more
        // digits. For example, "138" followed by 8 digits matches, but any number starting "154"
        // fails because of 15[0-35-9].
        String telRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$";
        // Null or empty input returns false before the regex is tried.
        if (TextUtils.isEmpty(phones) || TextUtils.equals("", phones))
            return false;
        else
            return phones.matches(telRegex);
    }



}
