/*
 * Runs login by SMS code. The send button checks the phone number and asks RegPresenter for a
 * LOGIN code, and a RegBean success starts a 60 second countdown on that button through handler.
 * The login button checks phone and code and submits them with the JPush registration ID. login
 * then stores the token, user ID and phone in the user preferences, queues JPush tag and alias
 * updates on mHandler, resumes push if stopped, opens MainActivity and finishes.
 */
package com.evmeza.ui.activity.code;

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
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.ui.activity.reg.RegisterActivity;
import com.evmeza.ui.activity.reg.presenter.RegPresenter;
import com.evmeza.ui.activity.reg.view.RegView;

import java.util.HashSet;
import java.util.Random;

public class CodeActivity extends BaseActivtiy<RegPresenter> implements RegView.View{

    @BindView(R.id.code_fh)
    ImageView codeFh;
    @BindView(R.id.code_zc)
    TextView codeZc;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.code_phone)
    EditText codePhone;
    @BindView(R.id.code_yz)
    EditText codeYz;
    @BindView(R.id.code_yzm)
    Button codeYzm;
    @BindView(R.id.code_login)
    Button codeLogin;
    @BindView(R.id.mm_yzm)
    TextView mmYzm;
    /**
     * Message codes for mHandler: the alias message carries the user ID in msg.obj, while the tags
     * message has no payload and reads occupationIdSet instead.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * Filled in login before MSG_SET_TAGS is queued; the handler reads the field when it runs, so
     * it sends the set from the latest login.
     */
    private HashSet<String> occupationIdSet;

    /**
     * Bound to the thread that creates the activity, so JPush calls run there one message at a
     * time, each with a random sequence number from 0 to 899999998.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。

                    JPushInterface.setAlias(getApplicationContext(),
                            new Random().nextInt(899999999), (String) msg.obj);
                    break;
                case MSG_SET_TAGS:

                    // 调用 JPush 接口来设置标签, 会覆盖上一次的tag。
                    JPushInterface.setTags(getApplicationContext(),
                            new Random().nextInt(899999999), occupationIdSet);

                    break;
            }

        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_code;
    }

    @Override
    public RegPresenter bindPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so handler stops touching codeYzm after destroy; messages
        // already queued on mHandler are left in place.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void SuccessFul(RegBean bean) {
        // Clearing any queued tick first keeps a second success from running two countdowns at
        // once; the first tick lands after 10 ms.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,10);
    }

    @Override
    public void SuccessFul(ChangeBean bean) {

    }


    @Override
    public void Failed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void login(LoginBean bean) {
        // commit writes synchronously, so the token, user ID and phone are stored before
        // MainActivity starts.
        SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
        edit.putString("access_token",bean.getData().getAccess_token());
        edit.putString("userId",bean.getData().getUserId());
        edit.putString("PhoneNumber",codePhone.getText().toString().trim());
        edit.commit();
        Toast.makeText(this,"登录成功",Toast.LENGTH_LONG).show();

        // Tags are replaced only when the reply lists occupations; a null or empty list leaves
        // earlier tags alone, while the alias below is set on every login.
        if (bean.getData().getOccupationId()!=null&&bean.getData().getOccupationId().size()>0){
            occupationIdSet = new HashSet<>();
            for (int i = 0; i <bean.getData().getOccupationId().size() ; i++) {
                occupationIdSet.add(bean.getData().getOccupationId().get(i).getId());
            }
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS));
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, bean.getData().getUserId()));
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(getApplicationContext());
        }
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    public static boolean isMobileNO(String phone){
        if (TextUtils.isEmpty(phone)||TextUtils.equals("",phone)){
            return false;
        }
        //验证正则表达式
        String str="^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$";
        // The pattern wants eleven digits, a prefix then eight more: 13812345678 passes,
        // 15412345678 fails because 15 excludes 4, and a ten-digit number fails the end anchor.
        return phone.matches(str);
    }

    @OnClick({R.id.code_fh, R.id.code_zc, R.id.code_yzm, R.id.code_login,R.id.mm_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_fh:
                finish();
                break;
            case R.id.code_zc:
                startActivity(new Intent(CodeActivity.this, RegisterActivity.class));
                break;
            case R.id.code_yzm:
                // A code is requested only once the number passes isMobileNO; otherwise a toast is
                // shown and nothing is sent.
                if (isMobileNO(codePhone.getText().toString().trim())) {
                    presenter.setSmsSend(codePhone.getText().toString().trim(),"LOGIN", this, "");
                } else {
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.code_login:
                if (isMobileNO(codePhone.getText().toString().trim())) {
                    // Any code of six or more trimmed characters is submitted, together with this
                    // device's JPush registration ID.
                    if (codeYz.getText().toString().trim().length()>=6){
                        presenter.setSms(codePhone.getText().toString().trim(),codeYz.getText().toString().trim(), this,JPushInterface.getRegistrationID(this));
                    }else {
                        Toast.makeText(this,"请输入正确的验证码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.mm_yzm:
                startActivity(new Intent(CodeActivity.this, PwdActivity.class));
                break;
        }
    }

    private int time = 60;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick counts down and reschedules itself a second later while time is above 1:
            // from 60 the label shows 59, 58 down to 1, and the tick that finds 1 restores the
            // label, re-enables the button and resets time to 60.
            if (time > 1) {
                time -- ;
                codeYzm.setText(time + "秒后可重新发送");
                codeYzm.setClickable(false);
                handler.sendEmptyMessageDelayed(0,1000);
            } else {
                codeYzm.setText("点击获取验证码");
                codeYzm.setClickable(true);
                time = 60;
            }

        }
    };
}
