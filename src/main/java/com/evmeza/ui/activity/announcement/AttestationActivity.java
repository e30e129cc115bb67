/*
 * Shows two certification rows and their status. initCreate fills the texts according to the
 * "type" extra and sends each row to its own submission screen. Every onResume asks the presenter
 * for the user's info again, and SuccessFul switches each row between a done mark and an
 * "unverified" label. A matching EventBus event closes the screen.
 */
package com.evmeza.ui.activity.announcement;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.user.PerMyInfoBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.databinding.AaactivityAuthenticationBinding;
import com.evmeza.ui.activity.person.CertificationActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证信息：第一项是身份认证（type 0 艺人实名认证，1 公司认证），第二项是资质认证。
 * 公司认证在StafAuthenticationActivity提交成功后，它发出本类的实例作为事件，本页面随之关闭。
 * 这个类会被new出来当事件发送，所以字段初始化不能用到Context。
 */
public class AttestationActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<PerMyInfoBean> {

    /**
     * Binding for aaactivity_authentication. It is null until onCreateView sets it, and initCreate
     * and SuccessFul both use it.
     */
    AaactivityAuthenticationBinding mb;

    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_authentication;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Sets the content view through DataBindingUtil, so the activity gets a binding object for
        // the layout instead of plain views.
        mb = DataBindingUtil.setContentView(activity, bindLayout());
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected void initCreate() {
        // Without registration, onFinishEvent would never receive the close event.
        registerEventBus();
        // Defaults to 0, the performer path, when the extra is absent. Any value other than 0
        // takes the company path.
        final int type = getIntent().getIntExtra("type", 0);
        mb.textView2.setText("认证信息");
        if (type == 0) {
            mb.textView3.setText("完成实名认证和资质认证，让更多企业看到你");
            mb.textView5.setText("实名认证");
            mb.textView6.setText("上传身份证，认证艺人身份");
        } else {
            mb.textView3.setText("完成公司认证和资质认证后即可发布通告、预约艺人");
            mb.textView5.setText("公司认证");
            mb.textView6.setText("上传营业执照和员工身份证");
        }
        // Both rows show the unverified text until the info request answers.
        mb.textView4.setText("未认证");
        mb.textView7.setText("未认证");
        mb.layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same type on to the identity screen.
                Intent intent = new Intent(activity, UserAuthenticationActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        mb.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, CertificationActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从认证页面回来时重新读取认证状态
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        // Token and userId come from the "user" preferences, and missing values are sent as empty
        // strings.
        map.put("access_token", sp.getString("access_token", ""));
        map.put("userId", sp.getString("userId", ""));
        presenter.apiPerMyInfo(map, this);
    }

    @Override
    public void SuccessFul(int type, PerMyInfoBean bean) {
        // With no data, the rows keep whatever they showed before.
        if (bean.getData() == null) {
            return;
        }
        // identityFlag: 是否实名(公司)认证，cerfFlag: 是否资质认证，1 是
        showState(bean.getData().getIdentityFlag() == 1, mb.imgClose0, mb.unAuthentication0);
        // Only the value 1 counts as done, so 0 or any other value shows the unverified label.
        showState(bean.getData().getCerfFlag() == 1, mb.imgClose1, mb.unAuthentication1);
    }

    /**
     * 已认证显示对勾，未认证显示“未认证”
     */
    private void showState(boolean done, View doneView, View undoneView) {
        // Exactly one of the two views is visible. When done is true, doneView shows and
        // undoneView hides; when false, the reverse.
        doneView.setVisibility(done ? View.VISIBLE : View.GONE);
        undoneView.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void Failed(String msg) {
        // Shows the failure message and leaves the status views as they were.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * StafAuthenticationActivity提交公司认证成功后发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(AttestationActivity event) {
        finish();
    }
}
