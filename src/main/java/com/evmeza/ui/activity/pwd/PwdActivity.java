/*
 * Login screen that signs a user in with phone number and password. onViewClicked checks the
 * trimmed phone with isMobileNO and requires a non-empty password, then passes both, with the
 * JPush registration ID, to the RegPresenter. login stores the token, user ID and phone in the
 * private "user" preferences, opens MainActivity, queues JPush tag and alias updates on mHandler,
 * and finishes. The handler reads occupationIdSet and the stored userId, so both must be written
 * before the messages are sent. The other links open RegisterActivity, ChangeActivity and
 * CodeActivity.
 */
package com.evmeza.ui.activity.pwd;

import android.annotation.SuppressLint;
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
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.change.ChangeActivity;
import com.evmeza.ui.activity.code.CodeActivity;
import com.evmeza.ui.activity.reg.RegisterActivity;
import com.evmeza.ui.activity.reg.presenter.RegPresenter;
import com.evmeza.ui.activity.reg.view.RegView;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class PwdActivity extends BaseActivtiy<RegPresenter> implements RegView.View {

    @BindView(R.id.login_fh)
    ImageView loginFh;
    @BindView(R.id.login_zc)
    TextView loginZc;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.pwd_mm)
    EditText pwdMm;
    @BindView(R.id.pwd_wjmm)
    TextView pwdWjmm;
    @BindView(R.id.pwd_login)
    Button pwdLogin;
    @BindView(R.id.pwd_yzm)
    TextView pwdYzm;
    @BindView(R.id.login_pwd_intput)
    EditText loginPwdIntput;

    /**
     * Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits; null or
     * empty gives false. For example "15012345678" matches and "16012345678" does not.
     */
    public static boolean isMobile(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        } else
            return number.matches("[1][34578]\\d{9}");
    }

    @Override
    public RegPresenter bindPresenter() {
        return new RegPresenter(this);
    }

    @Override
    public void SuccessFul(RegBean regBean) {

    }

    @Override
    public void Failed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void login(LoginBean loginBean) {
        // The same "user" file is read again by mHandler's alias step, which takes userId back
        // from it.
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putString("access_token", loginBean.getData().getAccess_token());
        edit.putString("userId", loginBean.getData().getUserId());
        // The stored phone number comes from the input field, not from the LoginBean.
        edit.putString("PhoneNumber", loginPwdIntput.getText().toString().trim());
        // commit blocks until the values are written, and the alias message queued below reads
        // userId back from these preferences.
        edit.commit();
        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Tags are queued only when the result has at least one occupation. Otherwise
        // occupationIdSet keeps its previous value, which is null before the first such login.
        if (loginBean.getData().getOccupationId() != null && loginBean.getData().getOccupationId().size() > 0) {
            // A HashSet drops duplicate IDs, so two occupations with the same id give one tag.
            occupationIdSet = new HashSet<>();
            for (int i = 0; i < loginBean.getData().getOccupationId().size(); i++) {
                occupationIdSet.add(loginBean.getData().getOccupationId().get(i).getId());
            }
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS));
        }
        // The alias is queued on every login, even without occupations, and the handler reads
        // userId from preferences rather than from loginBean.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS));
        // Push is resumed only when it was stopped, so a running JPush service is left as it is.
        if (JPushInterface.isPushStopped(PwdActivity.this)) {
            JPushInterface.resumePush(getApplicationContext());
        }
        finish();
    }

    @Override
    public void SuccessFul(ChangeBean changeBean) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_pwd;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
    }



    @OnClick({R.id.login_fh, R.id.login_zc, R.id.pwd_login, R.id.pwd_wjmm, R.id.pwd_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_fh:
                finish();
                break;
            case R.id.login_zc:
                startActivity(new Intent(PwdActivity.this,RegisterActivity.class));
                break;
            case R.id.pwd_login:

                // The phone is checked before the password, so when both are wrong only the phone
                // toast appears. Trimming means surrounding spaces are ignored in both checks.
                if (!isMobileNO(loginPwdIntput.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (pwdMm.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = loginPwdIntput.getText().toString().trim();
                String pwd = pwdMm.getText().toString().trim();
                // The JPush registration ID is sent together with the credentials.
                presenter.setPassword(phone, pwd, JPushInterface.getRegistrationID(this),this);
                break;
            case R.id.pwd_wjmm:
                startActivity(new Intent(PwdActivity.this,ChangeActivity.class));
                break;
            case R.id.pwd_yzm:
                startActivity(new Intent(PwdActivity.this,CodeActivity.class));
                break;
        }
    }

    /**
     * Written by login just before MSG_SET_TAGS is sent, and read when the handler processes that
     * message.
     */
    private Set<String> occupationIdSet;
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * messages are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //设置标签
                case MSG_SET_TAGS:
                    // Each call gets a random sequence number from 0 to 899999998.
                    JPushInterface.setTags(getApplicationContext(), new Random().nextInt(899999999), occupationIdSet);
                    break;
                //设置别名
                case MSG_SET_ALIAS:
                    SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
                    JPushInterface.setAlias(getApplicationContext(), new Random().nextInt(899999999), user.getString("userId", ""));
                    break;
            }
        }
    };

    /**
     * Accepts 11 digits: a prefix from the listed 13x to 19x ranges, then eight digits.
     * "13812345678" matches through 13[0-9]. "14012345678" fails because 14 allows only 5, 7 or 9.
     * Null or empty gives false.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles) || TextUtils.equals("", mobiles))
            return false;
        else
            return mobiles.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$");
    }


}
