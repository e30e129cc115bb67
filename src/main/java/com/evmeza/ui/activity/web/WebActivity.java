/*
 * Shows a web page in an embedded WebView, with the address and title taken from the intent extras
 * "weburl" and "titlename". initCreate first calls initView, which finds the views, wires the
 * title bar and sets up the WebView clients and settings, and then normalizes the address and
 * loads it. Link taps are loaded in the same WebView, a progress bar tracks loading, and after
 * each page finishes a script resizes its images. onDestroy empties and destroys the WebView
 * before the base class runs.
 */
package com.evmeza.ui.activity.web;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;

public class WebActivity extends BaseActivtiy  {

    /**
     * Null after onDestroy; also read by imgReset and the client callbacks.
     */
    public WebView webView;
    /**
     * The normalized start address; the pre-Lollipop branch of shouldOverrideUrlLoading reloads
     * this value rather than the tapped link.
     */
    private String url;
    private String titleName;
    private ProgressBar pg1;

    @Override
    protected void initCreate() {
        // initView must come first, because it assigns webView, which the loadUrl below uses.
        initView();
        Intent intent =getIntent();
        url=intent.getStringExtra("weburl");
        titleName=intent.getStringExtra("titlename");
        if (TextUtils.isEmpty(url)){
            url="";
        }
        if (titleName==null){
            titleName="";
        }
        if (TextUtil.isFullUrl(url)){
        }else{
            url = "http://" +url;
        }
        Log.e("TAG", "开始加载URL " + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout returned by bindLayout must contain the ac_web_webview, topbar and progressBar1
     * ids looked up here.
     */
    public void initView() {
        webView = findViewById(R.id.ac_web_webview);
        TopnavBar topnavBar = findViewById(R.id.topbar);
        pg1 = findViewById(R.id.progressBar1);
        titleName = getIntent().getStringExtra("titlename");

        topnavBar.setTittletext(titleName);
        // The left slot closes the activity; taps on the right slot do nothing.
        topnavBar.setTopBarClickListener(new TopnavBar.TopBarClickListener() {
            @Override
            public void onleftClick(View v) {
                finish();
            }

            @Override
            public void onrightClick(View v) {

            }
        });
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true); //设置可以使用localStorage
        ws.setSavePassword(false);
        // LOAD_NO_CACHE makes each load come from the network instead of the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100; every lower value shows it again, so a new
                // navigation brings it back.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pg1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    pg1.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
                    // Returning true and loading the URL directly keeps navigation inside this
                    // WebView instead of handing it to another app.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            view.loadUrl(request.getUrl().toString());
                        } else {
                            view.loadUrl(url);
                        }
                        return true;//返回true才能在本应用内打开
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        Log.e("onReceivedError", "onReceivedError" + error);
                        super.onReceivedError(view, request, error);
                    }

                    // Cancelling the handler stops the load on any certificate error; nothing is
                    // shown to the user beyond the log.
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        Log.e("onReceivedSslError", "onReceivedError" + error);
                        handler.cancel();
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        Log.e("onReceivedSslError", "onReceivedError" + errorResponse);

                        super.onReceivedHttpError(view, request, errorResponse);
                    }

                    // The parameter url here shadows the activity's url field.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Runs after every finished page, including pages reached by links, so
                        // each one gets its images resized.
                        imgReset();
                        Log.e("onPageFinished", "onPageFinished" + url);

                        super.onPageFinished(view, url);
                    }
                }
        );

        //开启JavaScript支持
        ws.setJavaScriptEnabled(true);
        // 支持缩放
        ws.setDomStorageEnabled ( true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode fits the page to the screen width, and SINGLE_COLUMN
        // lays the content out in one column.
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
    }

    //重置webview中img标签的图片大小
    private void imgReset() {
        // Loading a javascript: URL runs the script in the current page; it caps every img at the
        // page width and sets its height to auto so the aspect ratio is kept.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected void onDestroy() {
        // Any exception while tearing down is printed and swallowed so that super.onDestroy still
        // runs.
        try {
            if (webView != null) {
                // Loading an empty document first stops the current page before history is cleared
                // and the view is destroyed.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
                // Clearing the reference makes a second pass through this block skip the teardown.
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_web;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }
}
