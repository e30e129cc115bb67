/*
 * Shows the phone number saved under "PhoneNumber" in the "user" preferences and sends taps to
 * closing the screen, the phone-change screen or the password screen. initCreate binds the views
 * and sets the title, onResume rereads the number each time the screen comes back to the front,
 * and onViewClicked dispatches on the tapped view's id. The number is read from preferences at
 * each use rather than kept in a field, so the extra sent to the phone-change screen always
 * matches what preferences hold at tap time.
 */
package com.evmeza.ui.activity.install.number;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.change.ChangeActivity;
import com.evmeza.ui.activity.install.changephpone.ChangephoneActivity;

/**
 * 账号与安全：显示当前绑定的手机号，可更换手机号或修改登录密码
 */
public class NumberActivity extends BaseActivtiy {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.relativeChangePhone)
    RelativeLayout relativeChangePhone;
    @BindView(R.id.relativeChangePassword)
    RelativeLayout relativeChangePassword;

    @Override
    protected int bindLayout() {
        return R.layout.activity_number;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // Returning null means this screen has no presenter and makes no requests of its own.
        return null;
    }

    @Override
    protected void initCreate() {
        // Binding has to run before setText, since textTitle stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        textTitle.setText("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更换手机号成功后回到这里，重新读取绑定的手机号
        textPhone.setText(getPhone());
    }

    /**
     * 登录时保存的手机号，未登录时为空
     */
    private String getPhone() {
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        // A missing key yields an empty string, not null, so textPhone shows blank and the
        // phone-change screen receives "" as its extra.
        return sp.getString("PhoneNumber", "");
    }

    @OnClick({R.id.imgBack, R.id.relativeChangePhone, R.id.relativeChangePassword})
    public void onViewClicked(View view) {
        // The three ids here are the ones listed in @OnClick; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeChangePhone:
                // ChangephoneActivity比对输入的手机号和这里传过去的当前手机号
                Intent intent = new Intent(NumberActivity.this, ChangephoneActivity.class);
                intent.putExtra("phone", getPhone());
                startActivity(intent);
                break;
            case R.id.relativeChangePassword:
                startActivity(new Intent(NumberActivity.this, ChangeActivity.class));
                break;
        }
    }
}
