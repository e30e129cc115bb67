/*
 * Runs the four notification requests through a Retrofit ApiServer and turns each response into a
 * MainMessage.IView callback. Each method subscribes on the io scheduler and observes on the
 * Android main thread, so the callbacks run on the main thread. A transport error reaches
 * FailedMessage with the exception text. A response with code 0 reaches SuccessMessageFul with
 * that request's action code. Code 1001 or the message "Unauthorized" goes to ExitLogin instead of
 * the callback, except in messageIsNew, which reports every non-zero code as a failure.
 */
package com.evmeza.contract.message;

import android.content.Context;

import com.evmeza.base.ExitLogin;
import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.message.MessageIndexBean;
import com.evmeza.bean.message.MessageMyListBean;
import com.evmeza.bean.message.MessageNewBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageModel extends BaseModel implements MainMessage.IModel {

    /**
     * Kept so the unauthorized branches can hand a Context to ExitLogin.exitLogin.
     */
    private Context context ;

    /**
     * Built once per model during field initialisation, before the constructor body runs; every
     * request in this class goes through it.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);

    public MessageModel(Context context) {
        super(context);
        this.context = context ;
    }

    @Override
    public void messageMyList(Map<String, Object> map, final MainMessage.IView callBack) {
        // The request runs on Schedulers.io(), and observeOn moves onNext and onError to the main
        // thread, so the callback can update views directly.
        apiServer.messageMyList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageMyListBean>(){

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null for exceptions built without a message, so
                        // FailedMessage receives null in that case.
                        callBack.FailedMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(MessageMyListBean data) {

                        // Server code 0 means success. The 1001 passed on is
                        // MainMessage.messageMyList, an action code unrelated to the server code
                        // 1001 checked on the next branch.
                        if (data.getCode()==0){
                            callBack.SuccessMessageFul(1001,data);
                        }else if (data.getCode() == 1001 || data.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        }else {
                            callBack.FailedMessage(data.getMsg());
                        }
                    }
                });

    }

    @Override
    public void doWeChatLogin(String s, String s1, PwdView.CallBack callback) {

    }

    @Override
    public void messageIsNew(Map<String, Object> map, final MainMessage.IView callBack) {

        apiServer.messageIsNew(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageNewBean>(){

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callBack.FailedMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(MessageNewBean data) {

                        // There is no unauthorized branch here, unlike the other three requests:
                        // any non-zero code, 1001 included, goes to FailedMessage.
                        if (data.getCode()==0){
                            // 1002 is MainMessage.messageIsNew.
                            callBack.SuccessMessageFul(1002,data);
                        }else {
                            callBack.FailedMessage(data.getMsg());
                        }


                    }
                });
    }

    @Override
    public void messageIndex(Map<String, Object> map, final MainMessage.IView callBack) {

        apiServer.messageIndex(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageIndexBean>(){

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callBack.FailedMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(MessageIndexBean data) {

                        if (data.getCode()==0){
                            // 1003 is MainMessage.messageIndex.
                            callBack.SuccessMessageFul(1003,data);
                        }else if (data.getCode() == 1001 || data.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        }else {
                            callBack.FailedMessage(data.getMsg());
                        }
                    }
                });

    }

    @Override
    public void messageUpDateToRead(Map<String, Object> map, final MainMessage.IView callBack) {

        // The response is parsed as a CodeBean, the same status shape that the other beans expose
        // through getCode and getMsg.
        apiServer.messageUpDateToRead(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>(){

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callBack.FailedMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(CodeBean data) {

                        if (data.getCode()==0){
                            // 1004 is MainMessage.messageUpDateToRead, and the view receives the
                            // CodeBean itself as data.
                            callBack.SuccessMessageFul(1004,data);
                        }else if (data.getCode() == 1001 || data.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context, "用户未登陆,点击确定进行登陆");
                        }else {
                            callBack.FailedMessage(data.getMsg());
                        }


                    }
                });

    }
}
