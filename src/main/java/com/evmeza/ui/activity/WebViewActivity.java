/*
 * Sets up a page viewer with no presenter. initCreate binds the views, writes the header text,
 * configures the WebView and then loads the address. The back arrow finishes the activity.
 */
package com.evmeza.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;

/**
 * 网页: shows the page of the "url" extra under the "title" extra (协议等).
 */
public class WebViewActivity extends BaseActivtiy {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int bindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        // Must run before any annotated field is used, since those fields stay null until bind
        // fills them.
        ButterKnife.bind(this);
        textTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage gives the page localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // Links open inside this page, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Loads after the client and settings are in place, so they already apply to this first
        // load.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }
}
