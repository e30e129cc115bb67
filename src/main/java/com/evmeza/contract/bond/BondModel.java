/*
 * Runs the deposit-account network calls for the bond screen: balance, whether a withdrawal is
 * allowed, withdrawal, charge and the detailed record. Each method sends the caller's parameter
 * map through the shared ApiServer proxy, runs the request on the RxJava IO scheduler and handles
 * the reply on the Android main thread. Every reply is sorted the same way: code 0 goes to
 * SuccessMessageFul tagged with a MainBond constant, code 1001 or message "Unauthorized" triggers
 * ExitLogin, and any other code or transport error goes to FailedMessage.
 */
package com.evmeza.contract.bond;

import android.content.Context;

import com.evmeza.base.ExitLogin;
import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.bond.DepositBalanceBean;
import com.evmeza.bean.bond.DepositChargeBean;
import com.evmeza.bean.bond.DepositDetailedBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BondModel extends BaseModel implements MainBond.IModel {

    /**
     * 网络请求对象
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);

    /**
     * Kept for the reply handlers, which run after the call returns and need a context to start
     * the login redirect.
     */
    private Context context;

    /**
     * The same context goes to BaseModel and is also stored here for ExitLogin.
     */
    public BondModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void doWeChatLogin(String rawSignature, String deviceID, PwdView.CallBack callback) {

    }

    /**
     * Returns at once; the request runs on an IO thread and the callbacks fire later on the main
     * thread, so the view can update its widgets directly inside them.
     */
    @Override
    public void apiDepositBalance(Map<String, Object> params, final MainBond.IView callBack) {
        apiServer.apiDepositBalance(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DepositBalanceBean>() {
            @Override
            public void onCompleted() {

            }

            // Network or parsing failures end here and only the exception text is passed on;
            // Throwable.getMessage can be null, so the view may receive a null message.
            @Override
            public void onError(Throwable e) {
                callBack.FailedMessage(e.getMessage());
            }

            @Override
            public void onNext(DepositBalanceBean bean) {
                // Example: a reply with code 0 yields SuccessMessageFul(1001, bean); a reply with
                // code 5 and message "Balance error" yields FailedMessage("Balance error").
                if (bean.getCode() == 0) {
                    callBack.SuccessMessageFul(MainBond.APIDEPOSITBALANCE, bean);
                } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                    // This 1001 is the server's response code read from the reply, not the
                    // MainBond.APIDEPOSITBALANCE request tag that shares the value; on either
                    // match the view gets no callback at all and ExitLogin shows its not-logged-in
                    // prompt instead.
                    ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                } else {
                    callBack.FailedMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * Same handling as the balance call, but the reply is a plain CodeBean and success is tagged
     * APIDEPOSITISCANWITHDRAW, so one view can tell the replies apart by the type argument.
     */
    @Override
    public void apiDepositIsCanWithdraw(Map<String, Object> params, final MainBond.IView callBack) {
        apiServer.apiDepositIsCanWithdraw(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.FailedMessage(e.getMessage());
            }

            @Override
            public void onNext(CodeBean bean) {
                if (bean.getCode() == 0) {
                    callBack.SuccessMessageFul(MainBond.APIDEPOSITISCANWITHDRAW, bean);
                } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                    ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                } else {
                    callBack.FailedMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * Submits the withdrawal with the caller's parameters; the view learns the outcome only
     * through the tagged success, the login redirect or FailedMessage.
     */
    @Override
    public void apiDepositWithdraw(Map<String, Object> params, final MainBond.IView callBack) {
        apiServer.apiDepositWithdraw(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.FailedMessage(e.getMessage());
            }

            @Override
            public void onNext(CodeBean bean) {
                if (bean.getCode() == 0) {
                    callBack.SuccessMessageFul(MainBond.APIDEPOSITWITHDRAW, bean);
                } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                    ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                } else {
                    callBack.FailedMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * The charge reply arrives as a DepositChargeBean and is handed to the view whole under
     * APIDEPOSITCHARGE; reading its fields is left to the view.
     */
    @Override
    public void apiDepositCharge(Map<String, Object> params, final MainBond.IView callBack) {
        apiServer.apiDepositCharge(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DepositChargeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.FailedMessage(e.getMessage());
            }

            @Override
            public void onNext(DepositChargeBean bean) {
                if (bean.getCode() == 0) {
                    callBack.SuccessMessageFul(MainBond.APIDEPOSITCHARGE, bean);
                } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                    ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                } else {
                    callBack.FailedMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * The detailed-record reply is passed whole as a DepositDetailedBean tagged
     * APIDEPOSITDETAILED.
     */
    @Override
    public void apiDepositDetailed(Map<String, Object> params, final MainBond.IView callBack) {
        apiServer.apiDepositDetailed(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DepositDetailedBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.FailedMessage(e.getMessage());
            }

            @Override
            public void onNext(DepositDetailedBean bean) {
                if (bean.getCode() == 0) {
                    callBack.SuccessMessageFul(MainBond.APIDEPOSITDETAILED, bean);
                } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                    ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                } else {
                    callBack.FailedMessage(bean.getMsg());
                }
            }
        });
    }
}
