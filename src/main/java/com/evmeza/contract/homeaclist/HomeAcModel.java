/*
 * Sends the home screen's activity, announcement, invitation, collection and draft requests to the
 * server, and turns each response into a call on the view. Each request method passes its
 * parameter map to a Retrofit ApiServer proxy, runs the call on RxJava's IO scheduler and handles
 * the result on the Android main thread. Most methods map response code 0 to SuccessFul with a
 * request tag from MainHomeAc, code 1001 or the message "Unauthorized" to a login prompt, and any
 * other code to Failed with the server message. Calls share only the context and the proxies built
 * in the constructor, so their results can arrive in any order.
 */
package com.evmeza.contract.homeaclist;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evmeza.base.ExitLogin;
import com.evmeza.base.model.BaseModel;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.homeaclist.AnnouncementGetBean;
import com.evmeza.bean.homeaclist.AnnouncementListBean;
import com.evmeza.bean.homeaclist.GetcancelactivityinfoBean;
import com.evmeza.bean.homeaclist.InvitationListBean;
import com.evmeza.bean.homeaclist.MyAcBean;
import com.evmeza.bean.homeaclist.MyAcDetailsBean;
import com.evmeza.bean.homeaclist.PublishedListBean;
import com.evmeza.bean.message.IsCanOperateBean;
import com.evmeza.bean.user.MyCollectBean;
import com.evmeza.bean.user.MyDraftBean;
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
 * Model side of the MainHomeAc contract. It keeps no state about requests, so one instance can run
 * several requests at once, and the tag passed to SuccessFul is how the view tells their results
 * apart.
 */
public class HomeAcModel extends BaseModel implements MainHomeAc.IModel {
    /**
     * Retrofit proxy for the first host. Every request method below sends its call through this
     * proxy.
     */
    private ApiServer apiServer;
    /**
     * Retrofit proxy built against a second host in the constructor.
     */
    private ApiServer apiServers;
    /**
     * Kept so that response handlers, which run later on the main thread, can open the login
     * prompt or show a Toast. It holds whatever Context the caller passed in for as long as this
     * model lives.
     */
    private Context   context;

    /**
     * Builds both proxies once, so each request reuses the same Retrofit instances instead of
     * creating one per call.
     */
    public HomeAcModel(Context context) {
        super(context);
        // Retrofit's create() returns an ApiServer implementation whose relative endpoint paths
        // resolve against this base host.
        apiServer = RetrofitUtils.newInstance("https://z.server.example").create(ApiServer.class);
        apiServers = RetrofitUtils.newInstance("https://s.server.example").create(ApiServer.class);
        this.context = context;
    }

    /**
     * Required by the shared model interface. The body is empty, so callBack is never invoked from
     * here.
     */
    @Override
    public void doWeChatLogin(String code, String state, PwdView.CallBack callBack) {

    }

    //获取公告列表信息
    @Override
    public void announcementList(Map<String, Object> map,final MainHomeAc.IView callBack) {

        // subscribeOn(Schedulers.io()) runs the HTTP call on a background thread.
        // observeOn(AndroidSchedulers.mainThread()) moves onNext and onError back to the UI
        // thread, so the view may update widgets directly. Without observeOn, those view updates
        // would run on the IO thread. Every method below repeats this same pair of scheduler
        // calls.
        apiServer.announcementList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnnouncementListBean>() {
                    // Each call emits a single response, and all outcomes are handled in onNext or
                    // onError, so nothing is left to do on completion.
                    @Override
                    public void onCompleted() {
                    }

                    // Transport and parse failures end in onError. Here the view gets Failed with
                    // the throwable's text, so it is told the request ended.
                    @Override
                    public void onError(Throwable e) {
                        // The string concatenation gives the throwable's toString(), which is its
                        // class name followed by its message, for example a socket timeout's class
                        // name and its text.
                        callBack.Failed(""+e);
                    }

                    @Override
                    public void onNext(final AnnouncementListBean bean) {
                        // A code of 0 means the server accepted the request. Only then is the
                        // parsed bean handed to the view.
                        if (bean.getCode() == 0) {
                            // ANNOUNCEMENTLIST is the tag the view switches on inside its single
                            // SuccessFul method to decide how to treat the bean it receives.
                            callBack.SuccessFul(MainHomeAc.ANNOUNCEMENTLIST, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            // Java's || short-circuits, so the message is compared only when the
                            // code is not 1001. In this branch the view gets neither SuccessFul
                            // nor Failed, because ExitLogin shows the login prompt through the
                            // model's context instead.
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            // Any other non-zero code, for example a validation error, passes the
                            // server's own message text to the view.
                            callBack.Failed(bean.getMsg());
                        }

                    }
                });

    }
    //获取公告详情
    @Override
    public void announcementGet(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Same flow as the announcement list: the parameter map goes to the detail endpoint, and
        // an AnnouncementGetBean comes back tagged ANNOUNCEMENTGET.
        apiServer.announcementGet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnnouncementGetBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(AnnouncementGetBean bean) {
                        // Code 0 delivers the announcement detail. Code 1001 or "Unauthorized"
                        // sends the user to log in. Anything else reaches the view as the server
                        // message.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.ANNOUNCEMENTGET, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });


    }
    //查询用户当前是否可以报名
    @Override
    public void apiIscansignup(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Checks whether the current user may sign up, before the sign-up request itself is made.
        // A plain CodeBean comes back, so only its code matters to the view.
        apiServer.apiIscansignup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // Each known refusal code is turned into fixed text for Failed. The server
                        // message is used only for codes not listed. Code 1001 reports Failed
                        // instead of opening the login prompt.
                        if (bean.getCode() == 0) {
                            // On success the CodeBean carries no data the view needs. The
                            // APIISCANSIGNUP tag alone tells the view that signing up is allowed.
                            callBack.SuccessFul(MainHomeAc.APIISCANSIGNUP, bean);
                        }else if (bean.getCode() == 11000) {
                            callBack.Failed("用户不存在");
                        }else if (bean.getCode() == 12055) {
                            callBack.Failed("艺人身份未认证");
                        }else if (bean.getCode() == 12056) {
                            callBack.Failed("身份认证不通过");
                        }else if (bean.getCode() == 12065) {
                            // For example, a response with code 12065 reaches the view as Failed
                            // with this fixed text, whatever message the server put in the bean.
                            callBack.Failed("已报名,不能重复报名");
                        }else if (bean.getCode() == 12059) {
                            callBack.Failed("公司类型用户不能报名");
                        }else if (bean.getCode()==1001) {
                            // Because this branch comes after the fixed codes, a 1001 is shown as
                            // text only. A response whose message is "Unauthorized" but whose code
                            // is some other value falls through to the server message on the next
                            // branch.
                            callBack.Failed("用户未登陆");
                        }else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });

    }
    //报名
    @Override
    public void apiSignup(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Performs the sign-up itself with the same parameter map. Its refusal codes and their
        // texts match the pre-check above, so both requests report the same reasons in the same
        // words.
        apiServer.apiSignup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // Code 0 tags the result APISIGNUP, so the view can tell a finished
                        // sign-up from a passed pre-check, even though both deliver a CodeBean.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APISIGNUP, bean);
                        }else if (bean.getCode() == 11000) {
                            callBack.Failed("用户不存在");
                        }else if (bean.getCode() == 12055) {
                            callBack.Failed("艺人身份未认证");
                        }else if (bean.getCode() == 12056) {
                            callBack.Failed("身份认证不通过");
                        }else if (bean.getCode() == 12065) {
                            // For example, signing up twice gives code 12065 and this
                            // duplicate-registration text.
                            callBack.Failed("已报名,不能重复报名");
                        }else if (bean.getCode() == 12059) {
                            callBack.Failed("公司类型用户不能报名");
                        }else if (bean.getCode()==1001) {
                            // As in the pre-check, code 1001 yields text rather than the login
                            // prompt.
                            callBack.Failed("用户未登陆");
                        }
                    }
                });
    }
    //查询出自己发布的公告列表
    @Override
    public void apiAnnouncementMyList(Map<String, Object> map, final MainHomeAc.IView callBack) {

        // Lists the announcements the current user has published. The result is a MyAcBean tagged
        // APIANNOUNCEMENTMYLIST.
        apiServer.apiAnnouncementMyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyAcBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(MyAcBean bean) {
                        // Uses the common mapping: 0 goes to the view, 1001 or "Unauthorized" goes
                        // to login, and any other code goes to Failed with the server message.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIANNOUNCEMENTMYLIST, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //公告初始化
    @Override
    public void announcementInit(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Announcement init returns the same MyAcBean type as the user's own list. Only the
        // ANNOUNCEMENTINIT tag lets the view tell the two results apart.
        apiServer.announcementInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyAcBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(MyAcBean bean) {
                        if (bean.getCode() == 0) {
                            // The view must switch on the tag here, not on the bean's class,
                            // because two requests produce MyAcBean.
                            callBack.SuccessFul(MainHomeAc.ANNOUNCEMENTINIT, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });



    }
    //查看详情
    @Override
    public void apiDetailGet(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches one activity's details. The result is a MyAcDetailsBean tagged APIDETAILGET.
        apiServer.apiDetailGet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyAcDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(MyAcDetailsBean bean) {
                        // The common mapping applies. On success the whole bean is passed on, and
                        // the view reads its fields.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIDETAILGET, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //发送活动邀请
    @Override
    public void sendActivityInvitation(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Sends an activity invitation using the given parameter map. The reply is a CodeBean, so
        // on success only the SENDACTIVITYINVITATION tag carries meaning.
        apiServer.sendActivityInvitation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // Code 0 confirms the invitation was sent. Other codes follow the common
                        // login and message handling.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.SENDACTIVITYINVITATION, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //获取撤销相关活动信息
    @Override
    public void getcancelactivityinfo(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches the information needed before an activity is cancelled. The result is a
        // GetcancelactivityinfoBean tagged API_GETCANCELACTIVITYINFO.
        apiServer.getcancelactivityinfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetcancelactivityinfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(GetcancelactivityinfoBean bean) {
                        // The common mapping applies: success carries the bean, 1001 or
                        // "Unauthorized" triggers login, and any other code passes the server
                        // message.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.API_GETCANCELACTIVITYINFO, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //判断公告是否可以进行相应的操作
    @Override
    public void apiAnnouncementIsCanOperate(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Asks whether an announcement allows an operation. Besides the common outcomes, three
        // specific refusal codes are reported in a form the view can compare.
        apiServer.apiAnnouncementIsCanOperate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsCanOperateBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(IsCanOperateBean bean) {
                        // On code 0 the IsCanOperateBean reaches the view tagged
                        // APIANNOUNCEMENTISCANOPERATE.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIANNOUNCEMENTISCANOPERATE, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else if (bean.getCode()==14017) {
                            // For these three codes, Failed receives the code itself as a string,
                            // not a message. For example, a response with code 11017 produces
                            // Failed("11017"), and the view can compare that string to choose what
                            // to show. Any other non-zero code falls to the last branch and passes
                            // the server message.
                            callBack.Failed("14017");
                        }else if(bean.getCode()==11017){
                            callBack.Failed("11017");
                        }else if(bean.getCode()==12077){
                            callBack.Failed("12077");
                        }else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //邀请列表
    @Override
    public void apiInvitationList(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // The proxy method is apiInvList while this method is apiInvitationList. The result is an
        // InvitationListBean tagged APIINVITATIONLIST.
        apiServer.apiInvList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvitationListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(InvitationListBean bean) {
                        // The common mapping applies to the invitation list response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIINVITATIONLIST, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });

    }
    //查看待接单列表
    @Override
    public void apiWaitJoinList(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches the list still waiting to be accepted through apiWaitJList. It returns the same
        // InvitationListBean type as the invitation list.
        apiServer.apiWaitJList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvitationListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(InvitationListBean bean) {
                        if (bean.getCode() == 0) {
                            // APIWAITJOINLIST is the only thing that tells the view this bean is
                            // the waiting list and not the invitation list.
                            callBack.SuccessFul(MainHomeAc.APIWAITJOINLIST, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });


    }
    //获取已发布活动列表
    @Override
    public void apiPublishedList(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches the published activity list through apiPubList. The result is a
        // PublishedListBean tagged APIPUBLISHEDLIST.
        apiServer.apiPubList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PublishedListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(PublishedListBean bean) {
                        // The common mapping applies to the published list response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIPUBLISHEDLIST, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //自己的收藏列表
    @Override
    public void apiMyCollectList(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches the user's collection list. The result is a MyCollectBean tagged
        // APIMYCOLLECTLIST.
        apiServer.apiMyCollectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCollectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(MyCollectBean bean) {
                        // The common mapping applies. Code 1001 or "Unauthorized" sends the user
                        // to log in instead of showing the list.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIMYCOLLECTLIST, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });

    }
    //取消收藏
    @Override
    public void apiCancelCollect(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Removes an item from the user's collection. The reply is a CodeBean, so success is
        // signalled by the APICANCELCOLLECT tag alone.
        apiServer.apiCancelCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // The common mapping applies to the cancel-collect response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APICANCELCOLLECT, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //保存草稿
    @Override
    public void apiSaveDraft(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Saves a new draft from the parameter map. The reply is a CodeBean tagged APISAVEDRAFT on
        // success.
        apiServer.apiSaveDraft(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged under this tag and reported to the view.
                        Log.e("CrashHandlerUtil", "onError: "+e);
                        // Called after the log line, so the view is told the save failed even
                        // though the error was only logged.
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // The common mapping applies to the save response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APISAVEDRAFT, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //更新草稿
    @Override
    public void apiUpdDraft(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Updates an existing draft from the parameter map. This mirrors saving, except that
        // failures are logged under the method's own name and success carries the APIUPDDRAFT tag.
        apiServer.apiUpdDraft(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and reported to the view.
                        Log.e("apiUpdDraft", "onError: "+e);
                        // Reports the same throwable text that was just logged.
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // The common mapping applies to the update response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIUPDDRAFT, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //我的草稿
    @Override
    public void apiMyDraft(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches the user's draft list. The result is a MyDraftBean tagged APIMYDRAFT.
        apiServer.apiMyDraft(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyDraftBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(MyDraftBean bean) {
                        // The common mapping applies to the draft list response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIMYDRAFT, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });
    }
    //获取草稿详情
    @Override
    public void apiGetDraft(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Unlike the other requests, this one receives the raw OkHttp ResponseBody, not a parsed
        // bean. No response code is checked here, and the view gets the body as text to parse
        // itself.
        apiServer.apiGetDraft(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures on this path are written to the log under this tag.
                        Log.e("CrashHandlerUtil", "onError: "+e);
                    }


                    @Override
                    public void onNext(ResponseBody body) {
                        // string() reads the whole body and can only be called once per body. If
                        // reading fails, the trace is printed and Failed is called.
                        try {
                            // The view receives a String, not a bean, under APIGETDRAFT, so its
                            // handler for this tag must treat the value as raw response text.
                            callBack.SuccessFul(MainHomeAc.APIGETDRAFT, body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Passes the IOException's text to the view after the stack trace is
                            // printed.
                            callBack.Failed(""+e);
                        }
                    }
                });

    }
    //删除草稿
    @Override
    public void apiDelDraft(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Deletes a draft. On success the CodeBean is tagged APIDELDRAFT.
        apiServer.apiDelDraft(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is shown directly to the user as a short Toast. This is
                        // allowed because observeOn already put this handler on the main thread.
                        Toast.makeText(context,""+e,Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onNext(CodeBean bean) {
                        // The common mapping applies to the delete response.
                        if (bean.getCode() == 0) {
                            callBack.SuccessFul(MainHomeAc.APIDELDRAFT, bean);
                        } else if (bean.getCode()==1001||bean.getMsg().equals("Unauthorized")) {
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        } else {
                            callBack.Failed(bean.getMsg());
                        }
                    }
                });


    }
    //协议
    @Override
    public void apiAgreement(Map<String, Object> map, final MainHomeAc.IView callBack) {
        // Fetches the agreement as a raw ResponseBody. Transport failures reach the view through
        // Failed with the throwable's text.
        apiServer.apiAgreement(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.Failed(""+e);
                    }


                    @Override
                    public void onNext(ResponseBody body) {
                    }
                });


    }
}
