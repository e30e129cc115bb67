/*
 * Runs the search requests through one Retrofit client with RxJava, each on the IO scheduler, with
 * results delivered on the main thread. Every method follows the same rule: code 0 reports success
 * with its MainSearch code, code 1001 or an Unauthorized message sends the stored context to
 * ExitLogin without calling back, and anything else passes the server message to FailedMessage.
 * Network and parsing errors skip onNext and reach FailedMessage with the exception's message.
 */
package com.evmeza.contract.search;

import android.content.Context;

import com.evmeza.base.ExitLogin;
import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.homeaclist.AnnouncementListBean;
import com.evmeza.bean.search.SearchRecordBean;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModel extends BaseModel implements MainSearch.IModel {

    /**
     * Held for ExitLogin when a response reports an expired session.
     */
    private Context context;
    /**
     * The single client used by every request in this class.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://z.api.example").create(ApiServer.class);

    public SearchModel(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void apiAuthSearchArtist(Map<String, Object> params, final MainSearch.IView callBack) {
        // Looks up artists; success yields an ArtistBean under APIAUTHSEARCHARTIST.
        apiServer.apiAuthSearchArtist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArtistBean>() {
                    // Empty because onNext and onError already cover every outcome.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.FailedMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ArtistBean bean) {
                        // The message is compared only when the code is neither 0 nor 1001.
                        // Example: code 0 gives SuccessMessageFul(1001, bean), code 1001 shows the
                        // login prompt and the view hears nothing, and code 5 with message X gives
                        // FailedMessage(X).
                        if (bean.getCode() == 0) {
                            callBack.SuccessMessageFul(MainSearch.APIAUTHSEARCHARTIST, bean);
                        } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.FailedMessage(bean.getMsg());
                        }
                    }
                });

    }

    @Override
    public void apiAuthSearch(Map<String, Object> params, final MainSearch.IView callBack) {
        // Runs the search that yields an AnnouncementListBean, reported as APIAUTHSEARCH.
        apiServer.apiAuthSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnnouncementListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.FailedMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(AnnouncementListBean bean) {
                        if (bean.getCode() == 0) {
                            callBack.SuccessMessageFul(MainSearch.APIAUTHSEARCH, bean);
                        } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.FailedMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void apiSearchRecord(Map<String, Object> params, final MainSearch.IView callBack) {
        // Fetches the search history as a SearchRecordBean, reported as APISEARCHRECORD.
        apiServer.apiSearchRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchRecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.FailedMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(SearchRecordBean bean) {
                        if (bean.getCode() == 0) {
                            callBack.SuccessMessageFul(MainSearch.APISEARCHRECORD, bean);
                        } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.FailedMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void apiSearchHistoryDel(Map<String, Object> params, final MainSearch.IView callBack) {
        // Deletes history entries; the reply is a CodeBean, reported as APISEARCHHISTORYDEL.
        apiServer.apiSearchHistoryDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.FailedMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        // Checked in the same order as the other requests, so a body with code 0
                        // counts as success even if its message says Unauthorized.
                        if (bean.getCode() == 0) {
                            callBack.SuccessMessageFul(MainSearch.APISEARCHHISTORYDEL, bean);
                        } else if (bean.getCode() == 1001 || bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.FailedMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 微信登录
     */
    @Override
    public void doWeChatLogin(String url, String openid, PwdView.CallBack callBack) {

    }

}
