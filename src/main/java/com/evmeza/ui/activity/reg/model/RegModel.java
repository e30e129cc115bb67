/*
 * Sends the registration screen's account requests to the REST API through a Retrofit client with
 * RxJava 1. These are register, send an SMS code, reset a password, log in by SMS code, set a
 * password and check an SMS code. Every request subscribes on the io scheduler and observes on the
 * Android main thread, so the RegView.View callbacks run where they may touch views. Each reply is
 * judged by its code field: 0 goes to SuccessFul or login, and any other value passes the server's
 * msg to Failed. Only setReg keeps anything afterwards, writing the phone number through SPUtils
 * once registration succeeds.
 */
package com.evmeza.ui.activity.reg.model;

import android.content.Context;
import android.util.Log;

import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.ChangeBean;
import com.evmeza.bean.LoginBean;
import com.evmeza.bean.RegBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.ui.activity.reg.view.RegView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegModel extends BaseModel implements RegView.Model {

    /**
     * Retrofit proxy created once in the constructor and shared by every request method of this
     * model.
     */
    private ApiServer apiServer;
    /**
     * Held so savaUserInfo can hand it to SPUtils after the asynchronous reply arrives.
     */
    private Context context;

    public RegModel(Context base) {
        super(base);
        // Each RegModel builds its own client; create turns the ApiServer interface into a proxy
        // whose rx_ methods return Observables that send nothing until subscribed.
        apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
        context = base;
    }

    /**
     * Note the order change: the caller passes vercode before nickname, but rx_reg receives
     * nickname before vercode, so keep both sides in step when changing either signature.
     */
    @Override
    public void setReg(String mobile, String password, String vercode, String nickname, final RegView.View callBack, String sign) {
        apiServer.rx_reg(mobile, password, nickname, vercode, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegBean>() {

                    // Empty because the whole result is handled in onNext; a normal stream ends
                    // here with nothing left to do.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "注册成功");
                        // A non-2xx HTTP status arrives as HttpException; 500 and 404 give the
                        // plain message, any other status has the number appended, for example 403
                        // yields the message followed by 403.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                callBack.Failed("服务器出错");
                            } else {
                                callBack.Failed("服务器出错" + code);
                            }
                        } else if (e instanceof ConnectException) {
                            // ConnectException means no connection could be opened, while the
                            // SocketTimeoutException branch below covers a connect or read that
                            // ran out of time.
                            callBack.Failed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.Failed("网络连接超时!!");
                        } else {
                            // Every other failure, such as a response that cannot be parsed,
                            // appends getMessage, which prints as null when the throwable carries
                            // no message.
                            callBack.Failed("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(RegBean modelBean) {
                        Log.i("TAG", modelBean.getMsg());
                        // Code 0 is the only success; the view is told first and the phone number
                        // is saved afterwards.
                        if (modelBean.getCode() == 0) {
                            callBack.SuccessFul(modelBean);
                            // mobile, password and vercode are read inside the anonymous
                            // subscriber, so they must stay effectively final in this method.
                            savaUserInfo(mobile,password,vercode);
                            Log.i("TAG", "注册成功");
                        } else {
                            callBack.Failed(modelBean.getMsg());
                        }

                    }
                });
    }

    /**
     * type is forwarded unchanged; unlike setReg, every error here collapses into one generic
     * message without the HTTP status.
     */
    @Override
    public void setSmsSend(String mobile, String type, final RegView.View callBack, String sign) {
        apiServer.rx_sms_send(mobile, type, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed("发生未知错误" + throwable.getMessage());
                    }

                    @Override
                    public void onNext(RegBean modelBean) {
                        if (modelBean.getCode() == 0) {
                            callBack.SuccessFul(modelBean);
                        } else {
                            callBack.Failed(modelBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Arguments arrive as mobile, vercode, password, but rx_resetpass takes mobile, password,
     * vercode, so the two are swapped on the way out.
     */
    @Override
    public void setResetPass(String mobile, String vercode, String password, final RegView.View callBack) {
        apiServer.rx_resetpass(mobile, password, vercode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed("发生未知错误" + throwable.getMessage());
                    }

                    @Override
                    public void onNext(ChangeBean modelBean) {
                        // A ChangeBean reply reaches the SuccessFul(ChangeBean) overload of the
                        // view, not the RegBean one.
                        if (modelBean.getCode() == 0) {
                            callBack.SuccessFul(modelBean);
                        } else {
                            callBack.Failed(modelBean.getMsg());
                        }

                    }
                });
    }

    /**
     * The reply is a LoginBean, so success goes to login instead of SuccessFul; unlike setReg,
     * nothing is stored here.
     */
    @Override
    public void setSms(String mobile, String vercode, final RegView.View callBack, String sign) {
        apiServer.rx_sms(mobile, vercode, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed("发生未知错误" + throwable.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean modelBean) {
                        if (modelBean.getCode() == 0) {
                            callBack.login(modelBean);
                        } else callBack.Failed(modelBean.getMsg());

                    }
                });

    }

    /**
     * Like setSms, a successful reply is a LoginBean delivered through login.
     */
    @Override
    public void setPassword(String mobile, String password, String vercode, final RegView.View callBack) {
        apiServer.rx_password(mobile, password, vercode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed("发生未知错误" + throwable.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean modelBean) {
                        if (modelBean.getCode() == 0) {
                            callBack.login(modelBean);
                        } else callBack.Failed(modelBean.getMsg());
                    }
                });
    }

    /**
     * Unlike setReg, setSmsSend and setSms, this request carries no sign value.
     */
    @Override
    public void setSmsAuth(String mobile, String vercode, final RegView.View callBack) {
        apiServer.rx_sms_auth(mobile, vercode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.Failed("发生未知错误" + throwable.getMessage());
                    }

                    @Override
                    public void onNext(RegBean modelBean) {
                        if (modelBean.getCode() == 0) {
                            callBack.SuccessFul(modelBean);
                        } else callBack.Failed(modelBean.getMsg());
                    }
                });

    }

    // Only the phone is kept on the device; the password and the code are not written down.
    private void savaUserInfo(String mobile, String password, String vercode){
        SPUtils.put(context,"mobile",mobile);
    }


    @Override
    public void doWeChatLogin(String openId, String accessToken, PwdView.CallBack callBack) {

    }
}
