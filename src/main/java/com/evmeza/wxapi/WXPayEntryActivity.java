/*
 * Receives the WeChat SDK's callback intent, lets IWXAPI.handleIntent route it to onReq or onResp,
 * and passes a payment outcome to the listener kept in Pay's static field. Intents the SDK does
 * not handle close the page at once, and a response closes it after reporting.
 */
package com.evmeza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页. 微信完成支付后打开本页, 结果交给最后一次通过 Pay.setOnPayResult 设置的监听, 然后关闭本页.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WEIChart_APP_id = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is made per instance with the app id constant and kept for onNewIntent.
        api = WXAPIFactory.createWXAPI(this, WEIChart_APP_id);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running instance is
        // reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity", "onResp errCode: " + resp.errCode);
        // errCode 0 成功, -1 错误, -2 用户取消
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && Pay.onPayResult != null) {
            // Any non-zero code, a user cancel included, is reported as fail().
            if (resp.errCode == 0) {
                Pay.onPayResult.success();
            } else {
                Pay.onPayResult.fail();
            }
        }
        finish();
    }

    /**
     * 支付结果监听. 监听保存在静态字段里(调用方只 new 一个 Pay 设置监听), 同一时间只有一个, 后设置的替换先设置的.
     */
    public static class Pay {
        private static OnPayResult onPayResult;

        public Pay() {
        }

        public void setOnPayResult(OnPayResult onPayResult) {
            // Though called on an instance, this writes the class-wide field that onResp reads.
            Pay.onPayResult = onPayResult;
        }

        public interface OnPayResult {
            void success();

            void fail();
        }
    }
}
