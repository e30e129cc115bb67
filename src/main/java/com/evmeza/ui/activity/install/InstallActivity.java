/*
 * Settings screen. Each time it resumes, it reads access_token from the "user" preferences to
 * decide whether the bottom button logs out or logs in. Clicks on the rows open the account, help,
 * about and contact screens, and the back image closes the screen. When logged in, the button asks
 * for confirmation in a CommomDialog. On confirm it calls apiLoginout through UserPresenter, and
 * on success it clears the "user" preferences, stops JPush, dismisses the dialog and broadcasts a
 * logout intent scoped to this package.
 */
package com.evmeza.ui.activity.install;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.install.contactmy.ContactActivity;
import com.evmeza.ui.activity.install.help.HelpActivity;
import com.evmeza.ui.activity.install.number.NumberActivity;
import com.evmeza.ui.activity.install.setmy.AboutActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.view.CommomDialog;

import java.util.HashMap;
import java.util.Map;

/*
设置个人中心
*/
public class InstallActivity extends BaseActivtiy {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.relativeAccountAndSecurity)
    RelativeLayout relativeAccountAndSecurity;
    @BindView(R.id.relativeHelpAndFeedback)
    RelativeLayout relativeHelpAndFeedback;
    @BindView(R.id.relativeAboutUs)
    RelativeLayout relativeAboutUs;
    @BindView(R.id.btnSignOut)
    Button btnSignOut;
    @BindView(R.id.relativeContactUs)
    RelativeLayout relativeContactUs;

    /**
     * 1 if an access token was found at the last resume, 0 otherwise; onViewClicked uses it to
     * choose between the logout dialog and the login screen.
     */
    private int isOutLogin = 0;

    @Override
    protected void initCreate() {
        // Must come before setText, because textTitle stays null until binding runs.
        ButterKnife.bind(this);
        textTitle.setText("设置");
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // This screen uses no presenter; logout creates its own UserPresenter when confirmed.
        return null;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_install;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than initCreate, so a login done on another screen updates
        // the button when the user comes back.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String access_token = sp.getString("access_token", null);
        // Any stored value counts as logged in, even an empty string; only a missing key selects
        // the login state.
        if (access_token != null){
            btnSignOut.setText("退出登录");
            isOutLogin = 1;
        }else{
            btnSignOut.setText("登录");
            isOutLogin = 0;
        }
    }

    @OnClick({R.id.btnSignOut, R.id.imgBack, R.id.relativeContactUs, R.id.relativeHelpAndFeedback,
            R.id.relativeAboutUs, R.id.relativeAccountAndSecurity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeAccountAndSecurity:
                startActivity(new Intent(this,NumberActivity.class));
                break;
            case R.id.relativeHelpAndFeedback:
                startActivity(new Intent(InstallActivity.this,HelpActivity.class));
                break;
            case R.id.relativeAboutUs:
                startActivity(new Intent(InstallActivity.this,AboutActivity.class));
                break;
            case R.id.btnSignOut: {
                // With isOutLogin 1 the user must confirm before logout; with 0 the button opens
                // PwdActivity instead.
                if (isOutLogin==1){
                    initDialog("您确定要退出登录吗");
                }else {
                    startActivity(new Intent(InstallActivity.this,PwdActivity.class));
                }
                break;
            }
            case R.id.relativeContactUs:
                startActivity(new Intent(InstallActivity.this,ContactActivity.class));
                break;
        }
    }
    private void initDialog(String title) {
        new CommomDialog(InstallActivity.this, R.style.dialog, title
                , new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    final SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                    // A new presenter is created for each confirmed logout and is used only for
                    // this request.
                    UserPresenter mainModel = new UserPresenter(InstallActivity.this);
                    Map<String,Object> parmas = new HashMap<>();
                    // Missing values are sent as empty strings, not left out of the map.
                    parmas.put("access_token", sharedPreferences.getString("access_token",""));
                    parmas.put("mobile",sharedPreferences.getString("PhoneNumber",""));
                    mainModel.apiLoginout(parmas, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int type, Object parmas) {
                            // clear removes every key in the "user" file, not only the token.
                            // commit writes synchronously, so the cleared state is saved before
                            // the broadcast is sent.
                            getSharedPreferences("user", MODE_PRIVATE).edit().clear().commit();
                            JPushInterface.stopPush(getApplicationContext());
                            dialog.dismiss();
                            Toast.makeText(InstallActivity.this, "当前用户已成功退出登录", Toast.LENGTH_SHORT).show();
                            // setPackage limits delivery of the logout broadcast to receivers in
                            // this app.
                            Intent intent = new Intent("com.gesoft.admin.loginout");
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }

                        @Override
                        public void Failed(String string) {
                            // Shows the server message only; this branch does not dismiss the
                            // dialog.
                            Toast.makeText(InstallActivity.this, string, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).setTitle("温馨提示").show();
    }
}
