/*
 * Contract that ties the home announcement screen's view, presenter and model together. Presenter
 * and IModel declare the same twenty-one requests, each taking a parameter map and an IView
 * callback. The twenty-one int constants, 1001 to 1021, each label one request. They share the int
 * type of SuccessFul's Action parameter, which tells a view which request a payload answers. A
 * view implements IView and passes itself to a Presenter method. It then gets either Failed with a
 * message or SuccessFul with a code and payload.
 */
package com.evmeza.contract.homeaclist;

import java.util.Map;

public class MainHomeAc {

    /**
     * The codes run 1001 to 1021 without gaps, but their order does not follow the method
     * declarations: SENDACTIVITYINVITATION is 1021 though its method is declared eighth. A new
     * code should take 1022 rather than reuse a value. These values overlap with MainMessage's
     * 1001 to 1004; the two are kept apart only because the two IView interfaces use differently
     * named callback methods.
     */
    public final static int ANNOUNCEMENTLIST = 1001 ; //首页公告列表

    public final static int ANNOUNCEMENTGET= 1002 ; //首页公告详情

    public final static int APIISCANSIGNUP = 1003 ;  //首页报名查询

    public final static int APISIGNUP = 1004 ;       //首页报名

    public final static int APIANNOUNCEMENTMYLIST = 1005 ; //我的-我参与的公告列表

    public final static int ANNOUNCEMENTINIT = 1006 ;

    public final static int APIDETAILGET = 1007 ;          //首页公告详情(首页公告,我的公告都用到,需要区分)

    /**
     * The constant name has an underscore, while the matching methods are spelled
     * getcancelactivityinfo; search by this name or by 1008, not by the method name.
     */
    public final static int API_GETCANCELACTIVITYINFO = 1008 ;      //获取取消活动描述

    public final static int APIANNOUNCEMENTISCANOPERATE = 1009 ;    //公告是否可操作

    public final static int APIINVITATIONLIST = 1010 ;       //我收到的邀请

    public final static int APIWAITJOINLIST = 1011 ;       //等待参与的活动

    public final static int APIPUBLISHEDLIST = 1012 ;       //我发布的活动

    public final static int APIMYCOLLECTLIST = 1013 ;       //我的收藏列表

    public final static int APICANCELCOLLECT = 1014 ;       //取消公告收藏

    public final static int APISAVEDRAFT = 1015 ;       //保存草稿

    public final static int APIMYDRAFT = 1016 ;       //我的草稿列表

    public final static int APIGETDRAFT = 1017 ;       //公告草稿详情

    public final static int APIDELDRAFT = 1018 ;       //删除草稿

    public final static int APIUPDDRAFT = 1019 ;       //修改草稿

    public final static int APIAGREEMENT = 1020 ;       //公告协议

    public final static int SENDACTIVITYINVITATION = 1021 ; //发送活动参与邀请

    /**
     * Implemented by the model layer. Each method starts a request and reports later through the
     * callback rather than returning data, so all are void. The callback is declared as raw IView,
     * so T is unchecked and the payload type is whatever the model passes.
     */
    public interface IModel {

        void announcementList(Map<String, Object> map, IView callback) ;

        void announcementGet(Map<String, Object> map, IView callback) ;

        void apiIscansignup(Map<String, Object> map, IView callback) ;

        void apiSignup(Map<String, Object> map, IView callback) ;

        void apiAnnouncementMyList(Map<String, Object> map, IView callback) ;

        void announcementInit(Map<String, Object> map, IView callback) ;

        void apiDetailGet(Map<String, Object> map, IView callback) ;

        void sendActivityInvitation(Map<String, Object> map, IView callback) ;

        void getcancelactivityinfo(Map<String, Object> map, IView callback) ;

        void apiAnnouncementIsCanOperate(Map<String, Object> map, IView callback) ;

        void apiInvitationList(Map<String, Object> map, IView callback) ;

        void apiWaitJoinList(Map<String, Object> map, IView callback) ;

        void apiPublishedList(Map<String, Object> map, IView callback) ;

        void apiMyCollectList(Map<String, Object> map, IView callback) ;

        void apiCancelCollect(Map<String, Object> map, IView callback) ;

        void apiSaveDraft(Map<String, Object> map, IView callback) ;

        void apiMyDraft(Map<String, Object> map, IView callback) ;

        void apiGetDraft(Map<String, Object> map, IView callback) ;

        void apiDelDraft(Map<String, Object> map, IView callback) ;

        void apiUpdDraft(Map<String, Object> map, IView callback) ;

        void apiAgreement(Map<String, Object> map, IView callback) ;

    }

    /**
     * The capitalised method names are part of the contract, and every implementer must match them
     * exactly. Because the request methods take raw IView, a view must cast data itself, choosing
     * the type by the Action code.
     */
    public interface IView<T> {

        void Failed(String failed) ;

        void SuccessFul(int Action, T data) ;

    }


    /**
     * Mirrors IModel one to one, and HomeAcPresenter implements it by forwarding each call. Adding
     * a request means adding it here, in IModel, in both implementations, and as a new code.
     */
    public interface Presenter {

        void announcementList(Map<String, Object> args, IView callback) ;

        void announcementGet(Map<String, Object> args, IView callback) ;

        void apiIscansignup(Map<String, Object> args, IView callback) ;

        void apiSignup(Map<String, Object> args, IView callback) ;

        void apiAnnouncementMyList(Map<String, Object> args, IView callback) ;

        void announcementInit(Map<String, Object> args, IView callback) ;

        void apiDetailGet(Map<String, Object> args, IView callback) ;

        void sendActivityInvitation(Map<String, Object> args, IView callback) ;

        void getcancelactivityinfo(Map<String, Object> args, IView callback) ;

        void apiAnnouncementIsCanOperate(Map<String, Object> args, IView callback) ;

        void apiInvitationList(Map<String, Object> args, IView callback) ;

        void apiWaitJoinList(Map<String, Object> args, IView callback) ;

        void apiPublishedList(Map<String, Object> args, IView callback) ;

        void apiMyCollectList(Map<String, Object> args, IView callback) ;

        void apiCancelCollect(Map<String, Object> args, IView callback) ;

        void apiSaveDraft(Map<String, Object> args, IView callback) ;

        void apiMyDraft(Map<String, Object> args, IView callback) ;

        void apiGetDraft(Map<String, Object> args, IView callback) ;

        void apiDelDraft(Map<String, Object> args, IView callback) ;

        void apiUpdDraft(Map<String, Object> args, IView callback) ;

        void apiAgreement(Map<String, Object> args, IView callback) ;

    }


}
