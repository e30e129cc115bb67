/*
 * Registration screen that checks the phone number, SMS code, password and agreement tick on the
 * device, then hands them to RegPresenter. Asking for a code disables the code button. The
 * activity itself is the callback for that request: SuccessFul starts a countdown on handler, and
 * Failed turns the button back on. A successful registration, reported to an anonymous
 * RegView.View, stores the token, user id and phone number in the "user" preferences. It then
 * queues push tag and alias setup on mHandler and opens MainActivity. The type field is set by the
 * two account-kind buttons and is sent with the registration as "1" or "2".
 */
package com.evmeza.ui.activity.reg;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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
import com.evmeza.ui.activity.WebViewActivity;
import com.evmeza.ui.activity.reg.presenter.RegPresenter;
import com.evmeza.ui.activity.reg.view.RegView;

import java.util.HashSet;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 用户注册页面
 * **/
public class RegisterActivity extends BaseActivtiy<RegPresenter> implements RegView.View {


    @BindView(R.id.zc_gr)
    Button zcGr;
    @BindView(R.id.zc_gs)
    Button zcGs;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.register_mob_intput)
    EditText registerMobIntput;
    @BindView(R.id.pwd_mm)
    EditText pwdMm;
    @BindView(R.id.zc_yz)
    EditText zcYz;
    @BindView(R.id.zc_yzm)
    Button zcYzm;
    @BindView(R.id.pwd_wjmm)
    TextView pwdWjmm;
    @BindView(R.id.zc)
    Button zc;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.fuxy)
    TextView fuxy;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageCheckBox)
    ImageView imageCheckBox;

    /**
     * Seconds left in the resend countdown; the handler puts it back to 60 when a countdown ends,
     * so every new countdown starts from 60.
     */
    private int time = 60;
    // 1 个人注册   2  公司注册
    private int type = 1;
    /**
     * Each message with what 0 is one countdown tick. Trace: the first tick turns 60 into 59 and
     * shows "59秒后可重新发送", and later ticks come one second apart. After 1 is shown, the next tick
     * finds time not above 1, restores the button text and clickability, and resets time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time > 1) {
                time--;
                zcYzm.setText(time + "秒后可重新发送");
                zcYzm.setClickable(false);
                // Only a running tick posts the next one, so one chain runs until the count ends
                // or onDestroy removes it.
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                zcYzm.setText("点击获取验证码");
                zcYzm.setClickable(true);
                time = 60;
            }

        }
    };

    /**
     * Agreement tick state, flipped by imageCheckBox; registration is refused while it is false.
     */
    private boolean checkBox = false;
    /*推送标签集合*/
    private HashSet<String> occupationIdSet;
    /*添加标签设备*/
    private static final int MSG_SET_TAGS = 1002;
    /*添加别名*/
    private static final int MSG_SET_ALIAS = 1001;


    /**
     * Runs the push calls queued after a successful registration. MSG_SET_ALIAS takes the alias
     * string from msg.obj, and MSG_SET_TAGS reads occupationIdSet at the moment the message is
     * handled.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //调用 Handler 来异步设置别名
                    JPushInterface.setAlias(getApplicationContext(), new Random().nextInt(899999999), (String) msg.obj);
                    break;
                case MSG_SET_TAGS:
                    //调用 Handler 来异步设置标签
                    JPushInterface.setTags(getApplicationContext(), new Random().nextInt(899999999), occupationIdSet);
                    break;
                default:

            }

        }

    };


    /*
     * 用正则表达式判断电话号码
     * @param mobiles
     * @return 是否为手机号
     * */
    public static boolean isMobile(String mobiles) {
        // Accepts 11 digits made of 1, then one of 3, 4, 5, 7 or 8, then nine more digits:
        // "13800000000" matches, while "16000000000" and null fail.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][34578]\\d{9}");
    }

    @Override
    protected void initCreate() {
        // Binding fills the view fields, so it must run before textTitle or any other bound view
        // is used.
        ButterKnife.bind(this);
        textTitle.setText("新用户注册");

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public RegPresenter bindPresenter() {
        // The presenter is built with this activity, and presenter calls in onViewClicked depend
        // on it.
        return new RegPresenter(this);
    }

    /*
     * 成功回调，开始验证码倒计时
     * @param  data
     * */
    @Override
    public void SuccessFul(RegBean data) {
      // The button is locked while the SMS request is pending, and the countdown starts once the
      // server has accepted it. The 10 ms delay starts the first tick almost at once.
      handler.removeMessages(0);
      // Removing pending what-0 messages first keeps one tick chain. Two chains would both
      // decrement time and make the count run twice as fast.
      handler.sendEmptyMessageDelayed(0, 10);
    }


    /*
     * 失败回调
     * @param msg
     * */
    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // The zc_yzm click made the button unclickable before the request, so a failed request
        // must turn it back on or the user could not retry.
        zcYzm.setClickable(true);

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.fuxy, R.id.yszc, R.id.zc, R.id.zc_gr, R.id.zc_gs, R.id.imageCheckBox, R.id.zc_yzm})
    public void onViewClicked(View v) {
        // Every bound clickable view except imgBack comes here, and the switch picks the action by
        // view id.
        switch (v.getId()) {
            case R.id.fuxy:
                startWebView("用户服务协议", "http://z.example/x_mch/agreement.html");
                break;
            case R.id.yszc:
                startWebView("隐私政策", "http://z.example/x_mch/privacy.html");
                break;
            //注册
            case R.id.zc:
                // Checks run in order: phone number, code length, password, agreement tick. The
                // first one that fails shows a toast, and nothing is sent.
                if (!isMobileNO(registerMobIntput.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (zcYz.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                } else if (pwdMm.getText().toString().trim().equals("")) {
                    Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (!checkBox) {
                    Toast.makeText(RegisterActivity.this, "请您先阅读《用户服务协议及隐私政策》并勾选", Toast.LENGTH_SHORT).show();
                } else {
                    // Arguments in order: phone, password, code, type as the string "1" or "2",
                    // the result callback, and this device's JPush registration id.
                    presenter.setReg(registerMobIntput.getText().toString().trim(), pwdMm.getText().toString().trim(), zcYz.getText().toString().trim(), "" + type, new RegView.View() {
                        /*
                         * 注册成功回调
                         * @param  data
                         * */
                        @Override
                        public void SuccessFul(RegBean data) {

                            // commit writes synchronously, so the token and user id are stored
                            // before MainActivity starts.
                            SharedPreferences read = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = read.edit();
                            edit.putString("access_token", data.getData().getAccess_token());
                            edit.putString("userId", data.getData().getUserId());
                            edit.putString("PhoneNumber", registerMobIntput.getText().toString().trim());
                            edit.commit();

                            Toast.makeText(RegisterActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            // Tags are set only when the returned occupation list is non-empty.
                            // The set is rebuilt on each success, so repeated ids count once.
                            if (data.getData().getOccupationId() != null && data.getData().getOccupationId().size() > 0) {
                                occupationIdSet=new HashSet<>();
                                for (int i = 0; i < data.getData().getOccupationId().size(); i++) {
                                    occupationIdSet.add(data.getData().getOccupationId().get(i).getId());

                                }
                                // occupationIdSet is assigned before this message is sent, so the
                                // MSG_SET_TAGS case reads the new set.
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS));
                            }
                            /*设置别名*/
                            mHandler.sendMessage(
                                    mHandler.obtainMessage(
                                            MSG_SET_ALIAS,
                                            data.getData().getUserId())
                            );
                            // Push may have been stopped earlier on this device; it is resumed so
                            // the new alias and tags can take effect.
                            if (JPushInterface.isPushStopped(RegisterActivity.this)) {
                                //恢复推送
                                JPushInterface.resumePush(getApplicationContext());
                            }

                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing takes the registration screen off the back stack, so Back
                            // from MainActivity does not return here.
                            finish();

                        }

                        @Override
                        public void SuccessFul(ChangeBean data) {

                        }

                        @Override
                        public void login(LoginBean data) {

                        }

                        /*
                         * 失败返回的错误信息
                         * @param  msg
                         * */
                        @Override
                        public void Failed(String msg) {
                            // A failed registration only shows the server message; the fields keep
                            // their contents for another try.
                            Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }, JPushInterface.getRegistrationID(this));


                }
                break;
            //获取验证码
            case R.id.zc_yzm:
                // The same number check as for registration runs before any code is requested.
                if (!isMobileNO(registerMobIntput.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    //发送验证码
                    zcYzm.setClickable(false);
                    // "REGISTER" is passed as the code purpose, and this activity is the callback,
                    // so its SuccessFul and Failed handle the result.
                    presenter.setSmsSend(registerMobIntput.getText().toString().trim(), "REGISTER", RegisterActivity.this, "");
                }
                break;
            // Marks the individual-account button as selected by swapping backgrounds and text
            // colours with the company button, and sets type to 1.
            case R.id.zc_gr: {
                Drawable drawable1 = getDrawable(R.drawable.person_btn1);
                Drawable drawable = getDrawable(R.drawable.person_btn);
                zcGr.setBackground(drawable1);
                zcGr.setTextColor(Color.parseColor("#FFFFFFFF"));
                zcGs.setTextColor(Color.parseColor("#979797"));
                zcGs.setBackground(drawable);
                type = 1;

                break;
            }
            // The mirror of the individual case: the company button is shown as selected and type
            // becomes 2.
            case R.id.zc_gs: {
                Drawable drawable1 = getDrawable(R.drawable.person_btn1);
                Drawable drawable = getDrawable(R.drawable.person_btn);

                zcGr.setBackground(drawable);
                zcGs.setBackground(drawable1);
                zcGs.setTextColor(Color.parseColor("#FFFFFFFF"));
                zcGr.setTextColor(Color.parseColor("#979797"));
                type = 2;

                break;
            }
            // Flips checkBox and shows the matching tick image, so the flag and the picture stay
            // in step.
            case R.id.imageCheckBox:
                if (checkBox) {
                    checkBox = false;
                    imageCheckBox.setImageResource((R.mipmap.img_checkbox_no));
                } else {
                    checkBox = true;
                    imageCheckBox.setImageResource((R.mipmap.img_checkbox_true));
                }
                break;
            default:
                break;
        }
    }

    /**
     * WebViewActivity receives the page through the "title" and "url" extras.
     */
    private void startWebView(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Null or empty gives false. Otherwise the number must have one of the listed prefixes
     * followed by exactly 8 digits, 11 in all. "15912345678" matches, while "15412345678" fails
     * because 15[0-35-9] excludes 154.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles) || TextUtils.equals("", mobiles)) return false;
        Pattern p = Pattern.compile("^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * The back arrow is bound to this no-argument overload and simply closes the screen.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing queued ticks stops a countdown message from touching zcYzm after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Required by RegView.View; this screen does nothing with ChangeBean or LoginBean results.
     */
    @Override
    public void SuccessFul(ChangeBean data) {

    }

    @Override
    public void login(LoginBean data) {

    }
}
