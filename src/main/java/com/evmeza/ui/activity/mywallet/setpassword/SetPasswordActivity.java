/*
 * Screen for setting the wallet payment password after SMS verification. The code text sends a
 * request through the bound RegPresenter with the type SETPAYPASS; its success callback starts a
 * Handler countdown that relabels the text and makes it unclickable, and its failure callback
 * shows the error. The confirm button checks the phone format and that the code and password are
 * at least six characters long. It then reads the saved access_token and userId and submits
 * everything through a fresh UserPresenter, closing the screen on success. The sending flag and
 * the label text together guard against repeat requests.
 */
package com.evmeza.ui.activity.mywallet.setpassword;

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
import com.evmeza.ui.activity.reg.presenter.RegPresenter;
import com.evmeza.ui.activity.reg.view.RegView;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseActivtiy<RegPresenter> implements RegView.View {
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
    @BindView(R.id.butDetermine)
    Button butDetermine;
    /**
     * Seconds left in the resend countdown; the handler counts it down from 60 and sets it back to
     * 60 when the countdown ends.
     */
    private int time=60;
    /**
     * True from the SMS request until SuccessFul(RegBean) or Failed resets it, so a second tap in
     * between sends nothing.
     */
    private boolean sending;

    @Override
    public RegPresenter bindPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("设置支付密码");
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler does not touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void SuccessFul(RegBean regBean) {
        sending = false;
        // Starts the countdown almost at once; the first message shows 59 seconds, and each later
        // one follows a second after the previous.
        handler.sendEmptyMessageDelayed(0,10);
    }
    @Override
    public void SuccessFul(ChangeBean changeBean) {

    }

    @Override
    public void Failed(String error) {
        sending = false;
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void login(LoginBean loginBean) {

    }

    @OnClick({R.id.butDetermine, R.id.imgBack, R.id.textVerificationCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.butDetermine:
                // Phone, code and password are checked in that order; the first failure shows its
                // toast and stops the submit.
                if (!isMobileNO(editPhone.getText().toString().trim())) {
                    Toast.makeText(SetPasswordActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Only lengths are checked, so any trimmed code or password of six or more
                // characters passes.
                if (editVerificationCode.getText().toString().trim().length()<6){
                    Toast.makeText(SetPasswordActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (editPaymentPassword.getText().toString().trim().length()<6){
                    Toast.makeText(SetPasswordActivity.this, "请输入正确的支付密码", Toast.LENGTH_SHORT).show();

                    return;
                }

                Map<String, Object> map = new HashMap<String, Object>();
                UserPresenter userPresenter = new UserPresenter(SetPasswordActivity.this);
                // Credentials come from the private user preferences; a missing key is sent as an
                // empty string.
                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                String accessToken = sharedPreferences.getString("access_token", "");
                String userId = sharedPreferences.getString("userId", "");
                map.put("access_token", accessToken);
                map.put("userId", userId);
                map.put("phone", editPhone.getText().toString().trim());
                // The code and password are sent trimmed, matching the length checks.
                map.put("vercode", editVerificationCode.getText().toString().trim());
                map.put("walletPassword", editPaymentPassword.getText().toString().trim());


                // The result arrives through this callback, not through this activity's RegView
                // methods: success closes the screen, and failure keeps it open and shows the
                // message.
                userPresenter.apiWalletPasswordSet(map, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int what, Object obj) {

                        Toast.makeText(SetPasswordActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void Failed(String fail) {
                        Toast.makeText(SetPasswordActivity.this, fail, Toast.LENGTH_SHORT).show();

                    }
                });
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.textVerificationCode:

                // A request goes out only when none is pending and the label shows the idle text.
                // The countdown replaces that text until it ends, so comparing the label is what
                // blocks taps during the countdown.
                if (!sending && textVerificationCode.getText().toString().equals("点击获取验证码")){
                    if (!isMobileNO(editPhone.getText().toString().trim())) {
                        Toast.makeText(SetPasswordActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    sending = true;
                    presenter.setSmsSend(editPhone.getText().toString().trim(),"SETPAYPASS",SetPasswordActivity.this,"");
                }

                break;

        }
    }
    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits: a three-digit prefix from the listed 13x to 19x ranges
        // followed by eight digits. For example, 13800000000 matches, while 12000000000 and any
        // 10-digit number do not.
        String telRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$";
        // Null or empty input returns false before the regex runs.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
    /**
     * Created with no Looper argument on the thread that builds the activity, the main thread, so
     * handleMessage can update views directly.
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // While time is above 1, it is decremented, the remaining seconds are shown, and the
            // message is rescheduled for one second later. At 1 the idle label returns, so the
            // visible count runs from 59 down to 1 before the text becomes clickable again.
            if (time > 1) {

                time--;

                textVerificationCode.setText(time + "秒后可重新发送");

                handler.sendEmptyMessageDelayed(0, 1000);
                textVerificationCode.setClickable(false);


            } else {

                textVerificationCode.setText("点击获取验证码");

                time = 60;
                textVerificationCode.setClickable(true);

            }

        }

    };
}
