/*
 * Shows a static contact page that has no presenter and sends no network requests; its only
 * actions are closing the page and opening HelpActivity to leave feedback.
 */
package com.evmeza.ui.activity.install.contactmy;

import android.content.Intent;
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
import com.evmeza.ui.activity.install.help.HelpActivity;

/**
 * 联系我们：静态页面，留言入口通往帮助与反馈
 */
public class ContactActivity extends BaseActivtiy {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.relativeFeedback)
    RelativeLayout relativeFeedback;

    @Override
    protected int bindLayout() {
        return R.layout.activity_contact;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // Returning null means this page has no presenter to call.
        return null;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("联系我们");
    }

    /**
     * Both clickable views share this handler, which the view id dispatches; the feedback entry
     * opens HelpActivity on top without finishing this page.
     */
    @OnClick({R.id.imgBack, R.id.relativeFeedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeFeedback:
                startActivity(new Intent(ContactActivity.this, HelpActivity.class));
                break;
        }
    }
}
