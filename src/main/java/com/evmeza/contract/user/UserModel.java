/*
 * Wraps the user-center HTTP endpoints. Each request method sends its parameter map through one
 * shared Retrofit service proxy, runs the call on the RxJava io scheduler, and delivers the result
 * on the Android main thread to the MainUser.IView passed in. For typed responses the body's code
 * decides the outcome: 0 goes to SuccessFul with a tag, 1001 or the message "Unauthorized" hands
 * the stored Context to ExitLogin, and any other code goes to Failed with the server message.
 * Methods typed as raw ResponseBody skip that check and pass the body text to SuccessFul. Calls
 * need no particular order and share only the proxy and the Context.
 */
package com.evmeza.contract.user;

import android.content.Context;
import android.util.Log;

import com.evmeza.base.ExitLogin;
import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.ChangePhoneBean;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.DrawCashBean;
import com.evmeza.bean.user.AnnouncementListBean;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.bean.user.DynamicBean;
import com.evmeza.bean.user.MyOrderBean;
import com.evmeza.bean.user.OrderdetailsBean;
import com.evmeza.bean.user.PerMyInfoBean;
import com.evmeza.bean.user.WalletBalanceGetBean;
import com.evmeza.bean.user.WalletBalanceListBean;
import com.evmeza.bean.user.WithdrawalsRecordBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One instance serves many request kinds. Every request method takes its own callback, and the
 * callback is held only by that call's subscriber until the response or error arrives. The int tag
 * passed to SuccessFul is what lets a single view tell the results apart.
 */
public class UserModel extends BaseModel implements MainUser.IModel {
    /**
     * Kept for the session-loss branches. Every typed handler passes it to ExitLogin when the
     * server reports code 1001 or the message "Unauthorized".
     */
    private Context context;
    /**
     * Built by the field initializer, so it is ready before the constructor body runs, and each
     * UserModel gets its own proxy. Every request method in this class goes through it, so any
     * change to how RetrofitUtils builds it, or to the base address given here, affects all of
     * them at once.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    /**
     * Java requires the BaseModel constructor to run first. The same Context is then stored
     * locally because the anonymous subscribers below read it through the enclosing instance.
     */
    public UserModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * app用户个人中心接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiPersonalData(Map<String, Object> params, final MainUser.IView callBack) {
        // Pattern used by every request here. subscribeOn(Schedulers.io()) runs the network call
        // off the calling thread, and observeOn(mainThread) brings onNext and onError back to the
        // UI thread so the view can touch widgets directly. subscribe starts the request
        // immediately, and the returned Subscription is not stored, so nothing here can cancel an
        // in-flight call.
        apiServer.apiPersonalData(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    // Left empty because the single response is fully handled in onNext. The view
                    // gets no separate completion signal, so whatever it does on completion must
                    // happen inside SuccessFul or Failed.
                    @Override
                    public void onCompleted() {

                    }

                    // Reached when no usable body arrives, for example a network failure or a
                    // non-2xx HTTP status that Retrofit's RxJava adapter raises as an exception.
                    // The view receives e.toString(), which starts with the exception class name,
                    // not a server message. Views therefore cannot rely on Failed text always
                    // being user-readable.
                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        // Branch order matters. Code 0 is tested first, then 1001 or an exact
                        // "Unauthorized" message, and everything else counts as a failure. Because
                        // || short-circuits, getMsg is not read when the code is already 1001.
                        // Example: code 0 gives SuccessFul(APIPERSONALDATA, bean); code 1001 gives
                        // the login prompt; code 500 with msg "Unauthorized" also gives the
                        // prompt; code 500 with msg "bad sign" gives Failed("bad sign").
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIPERSONALDATA, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            // In this branch the view receives neither SuccessFul nor Failed.
                            // ExitLogin takes over with a prompt asking the user to confirm and
                            // log in. Any loading state the view started for this request is not
                            // ended by this model.
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * app用户个人中心名片接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiPerinfo(Map<String, Object> params, final MainUser.IView callBack) {
        // Typed as a raw ResponseBody, so no code check runs for this endpoint. Even a code 1001
        // reply reaches SuccessFul as text. The view must parse the JSON and spot session loss on
        // its own, and ExitLogin is never triggered from here.
        apiServer.apiPerinfo(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // ResponseBody.string() reads the entire body into one String and consumes
                        // the body, so it can be read only once. The text is passed on unparsed
                        // under the APIPERINFO tag.
                        try {
                            callBack.SuccessFul(MainUser.APIPERINFO, responseBody.string());
                        } catch (IOException e) {
                            // If reading the body throws, only the stack trace is printed. Neither
                            // SuccessFul nor Failed is called, so the view hears nothing back for
                            // this request.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * app用户个人中心收藏接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiCollect(Map<String, Object> params, final MainUser.IView callBack) {
        // Same threading and branches as the personal-data call. One extra server code is singled
        // out before the generic failure branch.
        apiServer.apiCollect(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        // Code 0 reports success under APICOLLECT. The remaining branches are
                        // tried in source order, so the session check always wins over the 12081
                        // check.
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APICOLLECT, codeBean);
                        }else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        }else if (codeBean.getCode() == 12081) {
                            // Code 12081 is forwarded as the literal string "12081" instead of the
                            // server message. The view can then compare the Failed text against
                            // that string to handle this case apart from ordinary errors. Because
                            // the login check comes first, a 12081 reply whose message is
                            // "Unauthorized" still opens the login prompt instead of reaching
                            // here.
                            callBack.Failed("12081");
                        }else  {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * app用户个人中心取消收藏接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiCancelCollect(Map<String, Object> params, final MainUser.IView callBack) {
        // Undoes the collect request. It keeps the plain three-way outcome, without the 12081
        // special case that apiCollect has.
        apiServer.apiCancelCollect(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            // Success is tagged with the literal 1029 rather than a MainUser
                            // constant. The view that handles it has to match that exact number,
                            // and changing either side alone would leave the result undispatched.
                            callBack.SuccessFul(1029, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }


    /**
     * app用户个人中心认证接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiIdentify(Map<String, Object> params, final MainUser.IView callBack) {
        // The parameter map is forwarded unchanged. Which keys are required and how they are named
        // are decided by the caller and the ApiServer declaration, not by this method.
        apiServer.apiIdentify(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            // A successful identity submission is tagged APIIDENTIFY, so a screen
                            // that also submits qualifications can tell the two results apart.
                            callBack.SuccessFul(MainUser.APIIDENTIFY, codeBean);
                        }else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }
    /**
     * app用户个人中心资质认证接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiCertificationqualification(Map<String, Object> params, final MainUser.IView callBack) {
        // Same outcome handling as apiIdentify but tagged APICERTIFICATIONQUALIFICATION. A view
        // listening for both can dispatch on the tag alone.
        apiServer.apiCertificationqualification(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APICERTIFICATIONQUALIFICATION, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * app用户个人中心站内认证记录接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiAuthRecord(Map<String, Object> params, final MainUser.IView callBack) {
        // Raw-text endpoint like apiPerinfo. The body string goes to SuccessFul under
        // APIAUTHRECORD with no code check, and session loss is not detected here.
        apiServer.apiAuthRecord(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A read failure here is only printed, as in the other raw-text
                            // methods. The view then gets no callback for the record request.
                            callBack.SuccessFul(MainUser.APIAUTHRECORD, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * app用户个人中心站内认证列表
     * @param params
     * @param callBack
     */
    @Override
    public void apiAuthCertificationqualification(Map<String, Object> params, final MainUser.IView callBack) {
        // Another raw-text list. The caller receives the unparsed JSON under
        // APIAUTHCERTIFICATIONQUALIFICATION and must check the server code itself.
        apiServer.apiAuthCertificationqualification(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            callBack.SuccessFul(MainUser.APIAUTHCERTIFICATIONQUALIFICATION, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * app用户个人中心认证用户发布的动态
     * @param params
     * @param callBack
     */
    @Override
    public void apiAuthDynamic(Map<String, Object> params, final MainUser.IView callBack) {
        // Unlike the raw-text lists nearby, this response is decoded into DynamicBean. The usual
        // code check therefore applies, and the view receives the parsed object.
        apiServer.apiAuthDynamic(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<DynamicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(DynamicBean dynamicBean) {
                        // DynamicBean exposes the same getCode and getMsg used by the CodeBean
                        // handlers, so the three branches behave identically. For example, code
                        // 1001 opens the login prompt rather than showing an empty feed.
                        if (dynamicBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIAUTHDYNAMIC, dynamicBean);
                        } else if (dynamicBean.getCode()==1001||dynamicBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(dynamicBean.getMsg());
                        }
                    }
                });
    }
    /**
     * app用户个人中心我要发布接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiIssuedynamic(Map<String, Object> params, final MainUser.IView callBack) {
        // Publishes whatever the map contains. Success returns only the CodeBean status under
        // APIISSUEDYNAMIC, not the created item.
        apiServer.apiIssuedynamic(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIISSUEDYNAMIC, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }
    /**
     * app用户个人中心动态全列表(即刷新动态)接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiAuthAllDynamic(Map<String, Object> params, final MainUser.IView callBack) {
        // Refresh list returned as raw text under APIAUTHALLDYNAMIC. Compare apiAuthDynamic, which
        // returns a typed bean, when deciding which one a screen should parse.
        apiServer.apiAuthAllDynamic(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            callBack.SuccessFul(MainUser.APIAUTHALLDYNAMIC, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * app用户个人中心主页列表(即关注等列表)接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiHomepagelist(Map<String, Object> params, final MainUser.IView callBack) {
        // Decoded into ArtistBean and checked like the other typed calls. Success is tagged
        // APIHOMEPAGELIST.
        apiServer.apiHomepagelist(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArtistBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ArtistBean artistBean) {
                        if (artistBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIHOMEPAGELIST, artistBean);
                        } else if (artistBean.getCode()==1001||artistBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(artistBean.getMsg());
                        }
                    }
                });
    }

    /**
     * app用户个人中心预约接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiAppointment(Map<String, Object> params, final MainUser.IView callBack) {
        // Follows the same branch order as the other typed calls. Only the text shown to a user
        // who is not logged in differs.
        apiServer.apiAppointment(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<AnnouncementListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(AnnouncementListBean announcementListBean) {
                        if (announcementListBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIAPPOINTMENT, announcementListBean);
                        } else if (announcementListBean.getCode()==1001||announcementListBean.getMsg().equals("Unauthorized")){
                            // This session-loss prompt differs from the rest of the class. It
                            // tells the user that they must log in and be certified, with a
                            // published announcement, before they can book, and asks whether to
                            // register or log in.
                            ExitLogin.exitLogin(context,"需要登录并认证后发布通告才能预约TA，要去注册(登录)吗？");
                        } else {
                            callBack.Failed(announcementListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * app用户个人中心预约接口 确认或举报发送接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiAppointmentConfirm(Map<String, Object> params, final MainUser.IView callBack) {
        // The response is a plain CodeBean despite the local name used below. Only its code and
        // message are read, and success is tagged APIAPPOINTMENTCONFIRM.
        apiServer.apiAppointmentConfirm(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean announcementListBean) {
                        if (announcementListBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIAPPOINTMENTCONFIRM, announcementListBean);
                        } else if (announcementListBean.getCode()==1001||announcementListBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(announcementListBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 个人资料接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiPerMyInfo(Map<String, Object> params, final MainUser.IView callBack) {
        // Returns the decoded PerMyInfoBean whole. No fields are read here beyond code and msg, so
        // what the screen shows is entirely up to the view.
        apiServer.apiPerMyInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PerMyInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(PerMyInfoBean perMyInfoBean) {
                        if (perMyInfoBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIPERMYINFO, perMyInfoBean);
                        } else if (perMyInfoBean.getCode()==1001||perMyInfoBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(perMyInfoBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 钱包余额接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletBalanceGet(Map<String, Object> params, final MainUser.IView callBack) {
        // The full WalletBalanceGetBean is handed over. No amount is read, converted or formatted
        // in this model.
        apiServer.apiWalletBalanceGet(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<WalletBalanceGetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(WalletBalanceGetBean walletBalanceGetBean) {
                        if (walletBalanceGetBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIWALLETBALANCEGET, walletBalanceGetBean);
                        } else if (walletBalanceGetBean.getCode()==1001||walletBalanceGetBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(walletBalanceGetBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 钱包明细列表接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletBalanceList(Map<String, Object> params, final MainUser.IView callBack) {
        // Request is built on a single chained line, but the threading and subscriber behave
        // exactly as in the other wallet calls.
        apiServer.apiWalletBalanceList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<WalletBalanceListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(WalletBalanceListBean walletBalanceListBean) {
                        if (walletBalanceListBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIWALLETBALANCELIST, walletBalanceListBean);
                        } else if (walletBalanceListBean.getCode()==1001||walletBalanceListBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(walletBalanceListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的订单列表接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiOrderList(Map<String, Object> params, final MainUser.IView callBack) {

        // The order list arrives as MyOrderBean. Any paging keys must already be in params, since
        // nothing here adds or changes them.
        apiServer.apiOrderList(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<MyOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(MyOrderBean myOrderBean) {
                        if (myOrderBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIORDERLIST, myOrderBean);
                        } else if (myOrderBean.getCode()==1001||myOrderBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(myOrderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 订单钱包明细列表接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiOrderBalanceList(Map<String, Object> params, final MainUser.IView callBack) {
        // Decoded into OrderdetailsBean and tagged APIORDERBALANCELIST on success. Failures carry
        // the server message unchanged.
        apiServer.apiOrderBalanceList(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<OrderdetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(OrderdetailsBean orderdetailsBean) {
                        if (orderdetailsBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIORDERBALANCELIST, orderdetailsBean);
                        } else if (orderdetailsBean.getCode()==1001||orderdetailsBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(orderdetailsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置钱包密码接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletPasswordSet(Map<String, Object> params, final MainUser.IView callBack) {
        // The map is sent exactly as received. Nothing in this method adds, validates or
        // transforms the password fields.
        apiServer.apiWalletPasswordSet(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean walletpasseord) {
                        if (walletpasseord.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIWALLETPASSWORDSET, walletpasseord);
                        } else if (walletpasseord.getCode()==1001||walletpasseord.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(walletpasseord.getMsg());
                        }
                    }
                });
    }

    /**
     * app用户个人中心意见反馈接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiFeedback(Map<String, Object> params, final MainUser.IView callBack) {
        // Feedback submission. Success returns only the status bean under APIFEEDBACK.
        apiServer.apiFeedback(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIFEEDBACK, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 验证当前登录手机号接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiVerifycurrentphone(Map<String, Object> params, final MainUser.IView callBack) {
        // Success is tagged APIVERIFYCURRENTPHONE. Failed carries the server message, for example
        // when the code the user entered is rejected.
        apiServer.apiVerifycurrentphone(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean phoneBean) {
                        if (phoneBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIVERIFYCURRENTPHONE, phoneBean);
                        } else if (phoneBean.getCode()==1001||phoneBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(phoneBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 用户信息接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiUser(Map<String, Object> params, final MainUser.IView callBack) {
        // The response type is ChangePhoneBean even though the endpoint returns user information.
        // Success hands that bean over under APIUSER.
        apiServer.apiUser(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ChangePhoneBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ChangePhoneBean changePhoneBean) {
                        if (changePhoneBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIUSER, changePhoneBean);
                        } else if (changePhoneBean.getCode()==1001||changePhoneBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(changePhoneBean.getMsg());
                        }
                    }
                });
    }


    /**
     * app用户个人中心重绑定手机号码
     * @param params
     * @param callBack
     */
    @Override
    public void apiChangePhone(Map<String, Object> params, final MainUser.IView callBack) {
        // Same subscriber shape as the other CodeBean calls, only indented differently. Success is
        // tagged APICHANGEPHONE.
        apiServer.apiChangePhone(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.Failed(e.toString());

            }

            @Override
            public void onNext(CodeBean codeBean) {
                if (codeBean.getCode() == 0) {
                    callBack.SuccessFul(MainUser.APICHANGEPHONE, codeBean);
                } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                    ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                } else {
                    callBack.Failed(codeBean.getMsg());
                }
            }
        });
    }
    /**
     * app用户个人中心重置登录密码
     * @param params
     * @param callBack
     */
    @Override
    public void apiAuthResetpass(Map<String, Object> params, final MainUser.IView callBack) {
        // A code of 1001 here also opens the login prompt. So a password reset attempted with an
        // expired session ends in ExitLogin, not in Failed.
        apiServer.apiAuthResetpass(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIAUTHRESETPASS, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 绑定银行卡接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletBankCardBind(Map<String, Object> params, final MainUser.IView callBack) {
        // Bank card details travel only in params. This model reports just the status under
        // APIWALLETBANKCARDBIND.
        apiServer.apiWalletBankCardBind(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIWALLETBANKCARDBIND, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 提现接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletDrawCashGet(Map<String, Object> params, final MainUser.IView callBack) {
        // Decoded into DrawCashBean, so the view receives the server's withdrawal data on success
        // under APIWALLETDRAWCASHGET.
        apiServer.apiWalletDrawCashGet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<DrawCashBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(DrawCashBean drawCashBean) {
                        if (drawCashBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIWALLETDRAWCASHGET, drawCashBean);
                        } else if (drawCashBean.getCode()==1001||drawCashBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(drawCashBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 月钱包余额结算接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletBalanceDrawCash(Map<String, Object> params, final MainUser.IView callBack) {
        // Settlement request. It is tagged APIWALLETBALANCEDRAWCASH, which is distinct from
        // APIWALLETDRAWCASHGET, so one wallet screen can handle both replies.
        apiServer.apiWalletBalanceDrawCash(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIWALLETBALANCEDRAWCASH, codeBean);
                        } else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(codeBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 提现显示接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiWalletDrawCashRecord(Map<String, Object> params, final MainUser.IView callBack) {
        // Returns WithdrawalsRecordBean under APIWALLETDRAWCASHRECORD. The local variable name is
        // reused from the draw-cash method, but the type here is the record bean.
        apiServer.apiWalletDrawCashRecord(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<WithdrawalsRecordBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.Failed(e.toString());

                        }

                        @Override
                        public void onNext(WithdrawalsRecordBean drawCashBean) {
                            if (drawCashBean.getCode() == 0) {
                                callBack.SuccessFul(MainUser.APIWALLETDRAWCASHRECORD, drawCashBean);
                            } else if (drawCashBean.getCode()==1001||drawCashBean.getMsg().equals("Unauthorized")){
                                ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                            } else {
                                callBack.Failed(drawCashBean.getMsg());
                            }
                        }
        });
    }

    /**
     * 退出登录接口
     * @param params
     * @param callBack
     */
    @Override
    public void apiLoginout(Map<String, Object> params, final MainUser.IView callBack) {
        // Logout goes through the same branches. A server reply of 1001 therefore opens the login
        // prompt, and the view receives neither success nor failure.
        apiServer.apiLoginout(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.Failed(e.toString());

            }

            @Override
            public void onNext(CodeBean codeBean) {
                if (codeBean.getCode() == 0) {
                    // Success only forwards the status bean. Clearing any locally stored session
                    // is left to the receiving view or other code.
                    callBack.SuccessFul(MainUser.APILOGINOUT, codeBean);
                }else if (codeBean.getCode()==1001||codeBean.getMsg().equals("Unauthorized")){
                    ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                } else {
                    callBack.Failed(codeBean.getMsg());
                }
            }
        });
    }

    /**
     * 更新用户资料接口(在编辑资料界面使用)
     * @param params
     * @param callBack
     */
    @Override
    public void apiPersonalUpData(Map<String, Object> params, final MainUser.IView callBack) {
        // Used by the profile editing screen according to its doc. Success returns only a status
        // under APIPERSONALUPDATA, not the updated profile.
        apiServer.apiPersonalUpData(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean personalDataBean) {
                        if (personalDataBean.getCode() == 0) {
                            callBack.SuccessFul(MainUser.APIPERSONALUPDATA, personalDataBean);
                        } else if (personalDataBean.getCode()==1001||personalDataBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(personalDataBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Adds error-level log lines under the tag apiPerformanceAdd on entry, on transport error and
     * for every response. Otherwise its branches match the other CodeBean calls.
     */
    @Override
    public void apiPerformanceAdd(Map<String, Object> params, final MainUser.IView callBack) {
        Log.e("apiPerformanceAdd","apiPerformanceAdd222");
        apiServer.apiPerformanceAdd(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs e.getMessage() while the view receives e.toString(). The two texts
                        // can differ, because toString also includes the exception class name.
                        Log.e("apiPerformanceAdd","eeeee"+e.getMessage());
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(CodeBean personalDataBean) {
                        // Runs before the code check, so the message is read and logged for every
                        // response, including successes.
                        Log.e("apiPerformanceAdd","onNext"+personalDataBean.getMsg());

                        if (personalDataBean.getCode() == 0) {
                            // Success is tagged with the literal 1030 rather than a MainUser
                            // constant. The receiving view must compare against that exact number.
                            callBack.SuccessFul(1030, personalDataBean);
                        } else if (personalDataBean.getCode()==1001||personalDataBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(personalDataBean.getMsg());
                        }
                    }
                });
    }
    @Override
    public void apiPerformanceList(Map<String, Object> params, final MainUser.IView callBack) {
        // Raw-text endpoint. The body string is passed under MainUser.ApiPerformanceList without
        // any code check, and a read failure is only printed.
        apiServer.apiPerformanceList(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody personalDataBean) {
                        try {
                            callBack.SuccessFul(MainUser.ApiPerformanceList, personalDataBean.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void doWeChatLogin(String code, String state, PwdView.CallBack callBack) {

    }
}
