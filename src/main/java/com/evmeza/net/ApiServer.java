/*
 * Declares the app's HTTP endpoints as a Retrofit service: each method is a form-encoded POST
 * whose arguments become the request body and whose result is an RxJava 1 Observable of a response
 * bean, or of the raw ResponseBody. Older calls name each form key with @Field, and Retrofit
 * leaves out a key whose value is null; most calls take a caller-built Map through @FieldMap, so
 * the key names live at the call site. An implementation comes from Retrofit's create, which fixes
 * the base URL and converters, and each subscription sends the request again. Some paths are
 * shared by several methods, such as /api/profile and /api/auth/search.
 */
package com.evmeza.net;

import com.evmeza.bean.CashBean;
import com.evmeza.bean.ChangeBean;
import com.evmeza.bean.ChangePhoneBean;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.DrawCashBean;
import com.evmeza.bean.LoginBean;
import com.evmeza.bean.PersonBean;
import com.evmeza.bean.RegBean;
import com.evmeza.bean.bond.DepositBalanceBean;
import com.evmeza.bean.bond.DepositChargeBean;
import com.evmeza.bean.bond.DepositDetailedBean;
import com.evmeza.bean.homeaclist.AnnouncementGetBean;
import com.evmeza.bean.homeaclist.AnnouncementListBean;
import com.evmeza.bean.homeaclist.GetcancelactivityinfoBean;
import com.evmeza.bean.homeaclist.InvitationListBean;
import com.evmeza.bean.homeaclist.MyAcBean;
import com.evmeza.bean.homeaclist.MyAcDetailsBean;
import com.evmeza.bean.homeaclist.PublishedListBean;
import com.evmeza.bean.message.IsCanOperateBean;
import com.evmeza.bean.message.MessageIndexBean;
import com.evmeza.bean.message.MessageMyListBean;
import com.evmeza.bean.message.MessageNewBean;
import com.evmeza.bean.payment.AlipayBean;
import com.evmeza.bean.payment.OccupationBean;
import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.bean.payment.UploadPicBean;
import com.evmeza.bean.payment.WalletPaymentBean;
import com.evmeza.bean.payment.WalletPaymentqueryBean;
import com.evmeza.bean.payment.WeixinPayBean;
import com.evmeza.bean.search.SearchRecordBean;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.bean.user.DynamicBean;
import com.evmeza.bean.user.MyCollectBean;
import com.evmeza.bean.user.MyDraftBean;
import com.evmeza.bean.user.MyOrderBean;
import com.evmeza.bean.user.OrderdetailsBean;
import com.evmeza.bean.user.PerMyInfoBean;
import com.evmeza.bean.user.WalletBalanceGetBean;
import com.evmeza.bean.user.WalletBalanceListBean;
import com.evmeza.bean.user.WithdrawalsRecordBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * api
 */

public interface ApiServer {

    //登录(手机号)
    @FormUrlEncoded
    @POST("/api/auth/sms")
    Observable<LoginBean> rx_sms(@Field("mobile") String mobile, @Field("vercode") String vercode, @Field("registrationID") String registrationID);

    //登录(账号)
    @FormUrlEncoded
    @POST("/api/auth/password")
    Observable<LoginBean> rx_password(@Field("mobile") String mobile, @Field("password") String password, @Field("registrationID") String registrationID);

    //判断退出登录
    @FormUrlEncoded
    @POST("/api/auth/Loginout")
    Observable<RegBean> rx_sms_auth(@Field("mobile") String mobile, @Field("token") String token);

    //发送信息
    @FormUrlEncoded
    @POST("/api/auth/sms_send")
    Observable<RegBean> rx_sms_send(@Field("phone") String phone, @Field("sendtype") String sendtype, @Field("access_token") String access_token);

    //注册
    @FormUrlEncoded
    @POST("/api/auth/register")
    Observable<RegBean> rx_reg(@Field("mobile") String mobile, @Field("password") String password, @Field("type") String type, @Field("vercode") String vercode, @Field("registrationID") String registrationID);

    //重置密码
    @FormUrlEncoded
    @POST("/api/auth/resetpass")
    Observable<ChangeBean> rx_resetpass(@Field("mobile") String mobile, @Field("vercode") String vercode, @Field("password") String password);

    //获取发布的公告列表
    @FormUrlEncoded
    @POST("/api/announcement/home/list")
    Observable<RegBean> rx_fbcx(@Field("occupationParentId") String occupationParentId, @Field("page") String page, @Field("limit") String limit);


    //完善个人信息
    @FormUrlEncoded
    @POST("/api/profile")
    Observable<PersonBean> rx_gr(@Field("access_token") String access_token,
                                 @Field("id") String id,
                                 @Field("Avatar") String Avatar,
                                 @Field("StageName") String StageName,
                                 @Field("Birthday") String Birthday,
                                 @Field("Height") String Height,
                                 @Field("Weight") String Weight,
                                 @Field("BWH") String BWH,
                                 @Field("ProvinceId") String ProvinceId,
                                 @Field("CityId") String CityId,
                                 @Field("SigningCompany") String SigningCompany,
                                 @Field("TrainingInstitutions") String TrainingInstitutions,
                                 @Field("GraduatedFromGraduate") String GraduatedFromGraduate,
                                 @Field("NativePlace") String NativePlace,
                                 @Field("OccupationId") String OccupationId,
                                 @Field("Name") String Name,
                                 @Field("EstablishTime") String EstablishTime,
                                 @Field("Address") String Address,
                                 @Field("ScopOfBusiness") String ScopOfBusiness
    );

    //完善企业信息
    @FormUrlEncoded
    @POST("/api/profile")
    Observable<PersonBean> rx_gs(
            @Field("access_token") String access_token,
            @Field("id") String id,
            @Field("Avatar") String Avatar,
            @Field("Name") String Name,
            @Field("EstablishTime") String EstablishTime,
            @Field("ProvinceId") String ProvinceId,
            @Field("CityId") String CityId,
            @Field("AreaId") String AreaId,
            @Field("ScopOfBusiness") String ScopOfBusiness
    );

    //提交提现申请
    @FormUrlEncoded
    @POST("api/trans/create_order")
    Observable<CashBean> rx_tx(@Field("userId") String userId,
                               @Field("drawAmount") String drawAmount,
                               @Field("payPassword") String payPassword,
                               @Field("bankName") String bankName,
                               @Field("bankAccount") String bankAccount);


    /*------------------------信息接口-------------------*/
    //将消息标记为已读
    @FormUrlEncoded
    @POST("/api/message/updateToRead")
    Observable<CodeBean> messageUpDateToRead(@FieldMap Map<String, Object> map);

    //获取消息中心是否有新消息
    @FormUrlEncoded
    @POST("/api/message/new")
    Observable<MessageNewBean> messageIsNew(@FieldMap Map<String, Object> map);

    //私信消息列表
    @FormUrlEncoded
    @POST("/api/message/my/list")
    Observable<MessageMyListBean> messageMyList(@FieldMap Map<String, Object> map);

    //信息分类
    @FormUrlEncoded
    @POST("/api/message/index")
    Observable<MessageIndexBean> messageIndex(@FieldMap Map<String, Object> map);


    //删除搜索历史
    @FormUrlEncoded
    @POST("/api/searchHistory/del")
    Observable<CodeBean> apiSearchHistoryDel(@FieldMap Map<String, Object> map);

    //获取职业列表
    @FormUrlEncoded
    @POST("/api/auth/occupationList")
    Observable<OccupationBean> occupationList(@FieldMap Map<String, Object> map);

    /*------------------------信息接口-------------------*/


    //提交钱包支付信息
    @FormUrlEncoded
    @POST("/api/wallet/pay")
    Observable<WalletPaymentBean> walletPay(@FieldMap Map<String, Object> map);

    //查询钱包是否设置过密码
    @FormUrlEncoded
    @POST("/api/wallet/set/query")
    Observable<WalletPaymentqueryBean> walletPaySetQuery(@FieldMap Map<String, Object> map);


    //发布公告
    @FormUrlEncoded
    @POST("/api/announcement/add")
    Observable<SuccessBean> announcementAdd(@FieldMap Map<String, Object> map);

    //提交上传图片
    @FormUrlEncoded
    @POST("/api/order/uploadPic")
    Observable<UploadPicBean> uploadPic(@FieldMap Map<String, Object> map);

    //邀请
    @FormUrlEncoded
    @POST("/api/announcement/operate/invitation")
    Observable<MyAcBean> announcementInit(@FieldMap Map<String, Object> map);

    //支付宝下单
    @FormUrlEncoded
    @POST("/api/alipay/create_order")
    Observable<AlipayBean> alipay(@FieldMap Map<String, Object> map);

    //检验被邀请人是否可以操作
    @FormUrlEncoded
    @POST("/api/announcement/isCanOperate")
    Observable<IsCanOperateBean> apiAnnouncementIsCanOperate(@FieldMap Map<String, Object> map);

    //获得发布公告的详情
    @FormUrlEncoded
    @POST("/api/announcement/auth/get")
    Observable<AnnouncementGetBean> announcementGet(@FieldMap Map<String, Object> map);

    //兼职合同协议
    @FormUrlEncoded
    @POST("/x_mch/partimeContract.html")
    Observable<ResponseBody> apiAgreement(@FieldMap Map<String, Object> map);

    //获取取消活动信息
    @FormUrlEncoded
    @POST("/api/announcement/getCancelActivityInfo")
    Observable<GetcancelactivityinfoBean> getcancelactivityinfo(@FieldMap Map<String, Object> map);



    //微信支付下单
      @FormUrlEncoded
    @POST("/api/wxpay/create_order")
    Observable<WeixinPayBean> wxpay(@FieldMap Map<String, Object> map);


    //搜索人
    @FormUrlEncoded
    @POST("/api/auth/search")
    Observable<ArtistBean> apiAuthSearchArtist(@FieldMap Map<String, Object> map);

    //判断是否通过实名认证接口
    @FormUrlEncoded
    @POST("/api/identify")
    Observable<CodeBean> apiIdentify(@FieldMap Map<String, Object> map);


    //获取发布的公告详情
    @FormUrlEncoded
    @POST(" /api/announcement/auth/detail/get")
    Observable<MyAcDetailsBean> apiDetailGet(@FieldMap Map<String, Object> map);

    //获取邀请列表(我的活动)
    @FormUrlEncoded
    @POST("/api/myActivity/list")
    Observable<InvitationListBean> apiInvList(@FieldMap Map<String, Object> map);


    //获取自己报名的服务列表
    @FormUrlEncoded
    @POST("/api/mytoAttend/list")
    Observable<InvitationListBean> apiWaitJList(@FieldMap Map<String, Object> map);


    //检查被邀请者是否可以报名
    @FormUrlEncoded
    @POST("/api/announcement/isCanSignUp")
    Observable<CodeBean> apiIscansignup(@FieldMap Map<String, Object> map);


    //获取自己的发布列表
    @FormUrlEncoded
    @POST("/api//myPublish/list")
    Observable<PublishedListBean> apiPubList(@FieldMap Map<String, Object> map);


    //提交资质认证信息
    @FormUrlEncoded
    @POST("/api/certificationQualification")
    Observable<CodeBean> apiCertificationqualification(@FieldMap Map<String, Object> map);

    //资质查看
    @FormUrlEncoded
    @POST("/api/auth/CertificationQualification")
    Observable<ResponseBody> apiAuthCertificationqualification(@FieldMap Map<String, Object> map);

    //提交用户手机号更改验证
    @FormUrlEncoded
    @POST("/api/verifyCurrentPhone")
    Observable<CodeBean> apiVerifycurrentphone(@FieldMap Map<String, Object> map);

    //由用户修改密码
    @FormUrlEncoded
    @POST("/api/auth/resetpass")
    Observable<CodeBean> apiAuthResetpass(@FieldMap Map<String, Object> map);

    //登录之后更改登录手机号
    @FormUrlEncoded
    @POST("/api/ChangePhone")
    Observable<CodeBean> apiChangePhone(@FieldMap Map<String, Object> map);


    //    获取所有动态
    @FormUrlEncoded
    @POST("/api/auth/allDynamic")
    Observable<ResponseBody> apiAuthAllDynamic(@FieldMap Map<String, Object> map);

    //    邀约确认
    @FormUrlEncoded
    @POST("/api/appointment/confirm")
    Observable<CodeBean> apiAppointmentConfirm(@FieldMap Map<String, Object> map);


    //    邀约
    @FormUrlEncoded
    @POST("/api/appointment")
    Observable<com.evmeza.bean.user.AnnouncementListBean> apiAppointment(@FieldMap Map<String, Object> map);


    //    轮播图接口
    @FormUrlEncoded
    @POST("/api/auth/homePageList")
    Observable<ArtistBean> apiHomepagelist(@FieldMap Map<String, Object> map);


    //    发布动态接口
    @FormUrlEncoded
    @POST("/api/IssueDynamic")
    Observable<CodeBean> apiIssuedynamic(@FieldMap Map<String, Object> map);

    //    显示邀约列表(发布)
    @FormUrlEncoded
    @POST("/api/announcement/my/list")
    Observable<MyAcBean> apiAnnouncementMyList(@FieldMap Map<String, Object> map);

    //    显示某人主页的公告列表
    @FormUrlEncoded
    @POST("/api/announcement/auth/home/list")
    Observable<AnnouncementListBean> announcementList(@FieldMap Map<String, Object> map);

    //退出登录
    @FormUrlEncoded
    @POST("/api/loginout")
    Observable<CodeBean> apiLoginout(@FieldMap Map<String, Object> map);

    //    个人简历列表
    @FormUrlEncoded
    @POST("/api/auth/performance/list")
    Observable<ResponseBody> apiPerformanceList(@FieldMap Map<String, Object> map);

    //   新增简介
    @FormUrlEncoded
    @POST("/api/performance/add")
    Observable<CodeBean> apiPerformanceAdd(@FieldMap Map<String, Object> map);


    //    个人主页
    @FormUrlEncoded
    @POST("/api/auth/page")
    Observable<ResponseBody> apiPerinfo(@FieldMap Map<String, Object> map);


    //    完善个人信息
    @FormUrlEncoded
    @POST("/api/update/profile")
    Observable<CodeBean> apiPersonalUpData(@FieldMap Map<String, Object> map);


    //    签约或关注
    @FormUrlEncoded
    @POST("/api/collect/add")
    Observable<CodeBean> apiCollect(@FieldMap Map<String, Object> map);

    //    获取搜索记录
    @FormUrlEncoded
    @POST("/api/search/record")
    Observable<SearchRecordBean> apiSearchRecord(@FieldMap Map<String, Object> map);

    //    搜索功能
    @FormUrlEncoded
    @POST("/api/auth/search")
    Observable<AnnouncementListBean> apiAuthSearch(@FieldMap Map<String, Object> map);

    //    [my]获取订单列表
    @FormUrlEncoded
    @POST("/api/order/list")
    Observable<MyOrderBean> apiOrderList(@FieldMap Map<String, Object> map);


    //     [my]意见反馈
    @FormUrlEncoded
    @POST("/api/feedback")
    Observable<CodeBean> apiFeedback(@FieldMap Map<String, Object> map);

    // [my]动态
    @FormUrlEncoded
    @POST("/api/auth/dynamic")
    Observable<DynamicBean> apiAuthDynamic(@FieldMap Map<String, Object> map);


    //    [my]将公告从签约沟通改成录入合同
    @FormUrlEncoded
    @POST("/api/auth/record")
    Observable<ResponseBody> apiAuthRecord(@FieldMap Map<String, Object> map);


    //    【邀约】某人我的页
    @FormUrlEncoded
    @POST("/api/auth/my/page")
    Observable<PerMyInfoBean> apiPerMyInfo(@FieldMap Map<String, Object> map);


    //  获取个人资料
    @FormUrlEncoded
    @POST("/api/profile")
    Observable<CodeBean> apiPersonalData(@FieldMap Map<String, Object> map);

    //  【我的钱包】查询保障金余额
    @FormUrlEncoded
    @POST("/api/deposit/balance")
    Observable<DepositBalanceBean> apiDepositBalance(@FieldMap Map<String, Object> map);

    //保障金流水明细接口
    @FormUrlEncoded
    @POST("/api/deposit/detailed")
    Observable<DepositDetailedBean> apiDepositDetailed(@FieldMap Map<String, Object> map);

    //  保障金充值接口
    @FormUrlEncoded
    @POST("/api/deposit/charge")
    Observable<DepositChargeBean> apiDepositCharge(@FieldMap Map<String, Object> map);

    //  保证金提现资格检查接口
    @FormUrlEncoded
    @POST("/api/deposit/isCanWithdraw")
    Observable<CodeBean> apiDepositIsCanWithdraw(@FieldMap Map<String, Object> map);

    //  保障金提现接口
    @FormUrlEncoded
    @POST("/api/deposit/withdraw")
    Observable<CodeBean> apiDepositWithdraw(@FieldMap Map<String, Object> map);

    //   签约(收藏)取消
    @FormUrlEncoded
    @POST("/api/collect/cancle")
    Observable<CodeBean> apiCancelCollect(@FieldMap Map<String, Object> map);

    //   获取签约:已签约，签约中按分页显示
    @FormUrlEncoded
    @POST("/api/collect/myList")
    Observable<MyCollectBean> apiMyCollectList(@FieldMap Map<String, Object> map);

    //   获取草稿列表
    @FormUrlEncoded
    @POST("/api/announcement/drafts/list")
    Observable<MyDraftBean> apiMyDraft(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/announcement/drafts/get")
    Observable<ResponseBody> apiGetDraft(@FieldMap Map<String, Object> map);
    
    /**
     * Deletes a draft and replies with a CodeBean, the status-only reply shared by most write
     * calls in this interface. The caller inspects that bean to learn whether the server accepted
     * the delete. A network failure or a non-2xx HTTP status does not produce a bean; it reaches
     * the subscriber's onError instead, with an HttpException for the status case. Since the
     * Observable starts a fresh call on every subscription, subscribing twice sends the delete
     * request twice.
     */
    @FormUrlEncoded
    @POST("/api/announcement/drafts/del")
    Observable<CodeBean> apiDelDraft(@FieldMap Map<String, Object> map);

    /**
     * Changes an existing draft and replies with a CodeBean. This method adds no keys and checks
     * none: the whole form body is whatever the caller puts in the map, each key paired with the
     * string form of its value. An empty map therefore posts an empty body, and the server alone
     * decides how to treat it. Update and add share the drafts prefix and the same reply type, so
     * the caller's choice of method alone decides which of the two server actions runs.
     */
    @FormUrlEncoded
    @POST("/api/announcement/drafts/update")
    Observable<CodeBean> apiUpdDraft(@FieldMap Map<String, Object> map);

   
    /**
     * Saves a new announcement draft from the caller's map and replies with a CodeBean. As with
     * the other draft calls, the request is sent only when the Observable is subscribed. Building
     * the Observable without subscribing saves nothing. A second subscription posts the same map
     * again, which asks the server to store the draft a second time.
     */
    @FormUrlEncoded
    @POST("/api/announcement/drafts/add")
    Observable<CodeBean> apiSaveDraft(@FieldMap Map<String, Object> map);


    //  【修改登录手机】获取手机号修改验证码
    @FormUrlEncoded
    @POST("/api/user")
    Observable<ChangePhoneBean> apiUser(@FieldMap Map<String, Object> map);

    //   【我的-钱包】获取钱包流水查询
    @FormUrlEncoded
    @POST("/api/wallet/balance/list")
    Observable<WalletBalanceListBean> apiWalletBalanceList(@FieldMap Map<String, Object> map);

    //  【我的-钱包】获取交易流水（按月份查询）
    @FormUrlEncoded
    @POST("/api/order/balance/list")
    Observable<OrderdetailsBean> apiOrderBalanceList(@FieldMap Map<String, Object> map);

    //      【我的-提现】获取钱包余额
    @FormUrlEncoded
    @POST("/api/wallet/balance/get")
    Observable<WalletBalanceGetBean> apiWalletBalanceGet(@FieldMap Map<String, Object> map);

    //   获取提现申请记录
    @FormUrlEncoded
    @POST("/api/wallet/drawCash/record")
    Observable<WithdrawalsRecordBean> apiWalletDrawCashRecord(@FieldMap Map<String, Object> map);

    //   获取我的提现申请
    @FormUrlEncoded
    @POST("/api/wallet/drawCash/get")
    Observable<DrawCashBean> apiWalletDrawCashGet(@FieldMap Map<String, Object> map);


    //   我要提现
    @FormUrlEncoded
    @POST("/api/wallet/balance/drawCash")
    Observable<CodeBean> apiWalletBalanceDrawCash(@FieldMap Map<String, Object> map);

    //    绑定银行卡
    @FormUrlEncoded
    @POST("/api/wallet/bankCard/bind")
    Observable<CodeBean> apiWalletBankCardBind(@FieldMap Map<String, Object> map);

    //    设置和修改钱包密码
    @FormUrlEncoded
    @POST("/api/wallet/password/set")
    Observable<CodeBean> apiWalletPasswordSet(@FieldMap Map<String, Object> map);

    //    投递公告
    @FormUrlEncoded
    @POST("/api/announcement/signUp")
    Observable<CodeBean> apiSignup(@FieldMap Map<String, Object> map);


    //  发送官方邀约
    @FormUrlEncoded
    @POST("/api/announcement/activity/invitation")
    Observable<CodeBean> sendActivityInvitation(@FieldMap Map<String, Object> map);


}
