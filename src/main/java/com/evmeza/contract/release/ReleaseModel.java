/*
 * Performs the release-screen requests over Retrofit with RxJava: each method calls one ApiServer
 * endpoint with the caller's map, runs it on the IO scheduler and delivers the result on the
 * Android main thread. Responses are sorted into success, login expiry and failure. Success goes
 * to SuccessFul with the matching MainRelease code, failure goes to Failed with a message, and
 * expiry hands the stored context to ExitLogin without calling back. The Alipay and WeChat
 * requests use a second client and judge their result by a return-code string instead of a numeric
 * code.
 */
package com.evmeza.contract.release;

import android.content.Context;
import android.util.Log;

import com.evmeza.base.ExitLogin;
import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.payment.AlipayBean;
import com.evmeza.bean.payment.OccupationBean;
import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.bean.payment.UploadPicBean;
import com.evmeza.bean.payment.WalletPaymentBean;
import com.evmeza.bean.payment.WalletPaymentqueryBean;
import com.evmeza.bean.payment.WeixinPayBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseModel extends BaseModel implements MainRelease.IModel{

    /**
     * Kept for ExitLogin, which needs it to send the user back to login when a response reports an
     * expired session.
     */
    private Context context;
    /**
     * Client for most endpoints here; alipay and wxpay go through apiServers instead.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://z.api.example").create(ApiServer.class);

    /**
     * Second client, on a different base URL, used only by alipay and wxpay.
     */
    private ApiServer apiServers = RetrofitUtils.newInstance("https://s.api.example").create(ApiServer.class);

    public ReleaseModel(Context context) {
        super(context);

        this.context = context;

    }

    @Override
    public void occupationList(Map<String, Object> params, final MainRelease.IView callBack) {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread, so the view can update widgets directly.
        apiServer.occupationList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OccupationBean>() {
                    // Left empty because each outcome is already reported by onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport and parsing errors arrive here instead of in onNext; the view
                        // gets the exception message, which can be null for some exceptions.
                        callBack.Failed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(OccupationBean bean) {
                        // Code 0 means success. Code 1001, or the message Unauthorized, means the
                        // session is gone: ExitLogin shows a prompt and neither callback method
                        // runs. The message is compared only when the code is neither 0 nor 1001.
                        // Example: code 0 gives SuccessFul(1001, bean), code 1001 gives the login
                        // prompt, and code 7 with message X gives Failed(X).
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainRelease.OCCUPATIONLIST,bean);
                        }else if (bean.getCode() == 1001||bean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        }  else {
                            callBack.Failed(bean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void announcementAdd(Map<String, Object> params, final MainRelease.IView callBack) {
        // Uses the same threading and result rules as occupationList; success reports
        // ANNOUNCEMENTADD.
        apiServer.announcementAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SuccessBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Logs the throwable's toString, which includes its class name, before
                        // passing on only its message.
                        Log.e("111", "onError: "+throwable );
                        callBack.Failed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(SuccessBean bean) {
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainRelease.ANNOUNCEMENTADD,bean);
                        }else if (bean.getCode() == 1001||bean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        }   else {
                            callBack.Failed(bean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void alipay(Map<String, Object> params, final MainRelease.IView callBack) {
        // Goes through the second client; the response has no numeric code and no login-expiry
        // branch.
        apiServers.alipay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AlipayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed(throwable.getMessage());

                    }

                    @Override
                    public void onNext(AlipayBean bean) {
                        // Only the exact string SUCCESS counts as success. FAIL maps to a fixed
                        // amount-error message and any other value maps to a generic
                        // payment-failed message, so the server's own text never reaches the view
                        // here. Example: retCode FAIL gives Failed with the amount-error text.
                        if (bean.getRetCode().equals("SUCCESS")) {
                            callBack.SuccessFul(MainRelease.ALIPAY,bean);
                        }  else if (bean.getRetCode().equals("FAIL")){
                            callBack.Failed("金额有误");
                        } else {
                            callBack.Failed("支付失败");
                        }

                    }
                });
    }

    @Override
    public void wxpay(Map<String, Object> params, final MainRelease.IView callBack) {
        // Uses the same client and return-code handling as alipay, with WXPAY as the success code.
        apiServers.wxpay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeixinPayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed(throwable.getMessage());

                    }

                    @Override
                    public void onNext(WeixinPayBean bean) {
                        if (bean.getRetCode().equals("SUCCESS")) {
                            callBack.SuccessFul(MainRelease.WXPAY,bean);
                        }  else if (bean.getRetCode().equals("FAIL")){
                            callBack.Failed("金额有误");
                        } else {
                            callBack.Failed("支付失败");
                        }

                    }
                });

    }

    @Override
    public void walletPay(Map<String, Object> params, final MainRelease.IView callBack) {
        // Wallet payment uses the first client and a numeric code, but checks the code with a
        // switch and never compares the message with Unauthorized.
        apiServer.walletPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletPaymentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(WalletPaymentBean bean) {
                        // Code 0 reports success with WALLETPAY, and 1001 starts the login prompt
                        // without a callback. Codes 11008 and 12035 replace the server text with
                        // fixed insufficient-balance and wrong-payment-password messages, and
                        // every other code forwards the server message. Example: code 12035 gives
                        // Failed with the password message.
                        switch (bean.getCode()){
                            case 0:
                                callBack.SuccessFul(MainRelease.WALLETPAY,bean);
                                break;
                            case 1001:
                                ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                                break;
                            case 11008:
                                callBack.Failed("余额不足,减款超限");
                                break;
                            case 12035:
                                callBack.Failed("支付密码错误");
                                break;
                                default:
                                    callBack.Failed(bean.getMsg());
                                    break;
                        }

                    }
                });
    }

    /* 上传图片*/
    @Override
    public void uploadPic(Map<String, Object> params, final MainRelease.IView callBack) {
        // Sends the upload parameters as a map; success reports UPLOADPIC, and the result rules
        // match occupationList.
        apiServer.uploadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadPicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(UploadPicBean bean) {
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainRelease.UPLOADPIC,bean);
                        }else if (bean.getCode() == 1001||bean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        }  else {
                            callBack.Failed(bean.getMsg());
                        }

                    }
                });
    }



    @Override
    public void walletPaySetQuery(Map<String, Object> params, final MainRelease.IView callBack) {
        // Queries the wallet payment-password setting; success reports WALLETPAYSETQUERY with the
        // query bean, and other outcomes follow the same three-way rule as occupationList.
        apiServer.walletPaySetQuery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletPaymentqueryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(WalletPaymentqueryBean bean) {
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainRelease.WALLETPAYSETQUERY,bean);
                        }else if (bean.getCode() == 1001||bean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        }  else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 微信登录
     * */
    @Override
    public void doWeChatLogin(String url, String openid, PwdView.CallBack callBack) {

    }

}
