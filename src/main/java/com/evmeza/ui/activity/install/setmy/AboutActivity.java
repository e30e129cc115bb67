/*
 * Static about screen: it binds its views, sets the title and closes itself when the back image is
 * tapped, with no presenter and nothing to load.
 */
package com.evmeza.ui.activity.install.setmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;

/**
 * 关于我们：静态页面
 */
public class AboutActivity extends BaseActivtiy {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;

    @Override
    protected int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("关于我们");
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked(View view) {
        // Only imgBack is wired to this method, so the view argument is never inspected.
        finish();
    }
}
