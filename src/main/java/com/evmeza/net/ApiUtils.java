/*
 * Holds string constants for a remote HTTP API: two base addresses and a long list of relative
 * paths, each beginning with a slash and carrying no host. The class has no state or logic, and a
 * full request address is formed by putting a base in front of a path. Every member is a
 * compile-time constant, so javac copies its value into each class that reads it, and changing one
 * means recompiling those classes too. All paths but one sit under the /api/ prefix, and some also
 * carry an /auth/ segment. The one other path points at an .html page under a different prefix.
 */
package com.evmeza.net;

/**
 * Only static members are declared, so no instance is needed, though the implicit public
 * constructor still allows one. GRDA and API_PERSONAL_DATA hold the same path as two separate
 * constants, so editing one leaves the other unchanged.
 */
public class ApiUtils {

    /**
     * Has no trailing slash, and each path starts with one, so plain concatenation yields a single
     * separator: BASEURL + APIUSER ends in the host followed by /api/user. Adding a trailing slash
     * here would put a double slash into every joined address.
     */
    public static final String BASEURL = "https://z.app.example";
    /**
     * Second host, likewise without a trailing slash, so it joins with the same paths in the same
     * way. Nothing in this class ties any path to one base or the other, so the host a request
     * goes to is decided where the constants are used.
     */
    public static final String BASEURL_PAY = "https://s.app.example";

    /**
     * 签到
     */
    public static final String API_SIGNUP = "/api/announcement/signUp";

    /**
     * 发评价动态
     */
    public static final String API_ISSUEDYNAMIC = "/api/IssueDynamic";

    /**
     * 是否显示签到按钮
     */
    public static final String API_ISCANSIGNUP = "/api/announcement/isCanSignUp";

    /**
     * 发送取消订单消息
     */
    public static final String API_GETCANCELACTIVITYINFO = "/api/announcement/getCancelActivityInfo";

    /**
     * 获取草稿详情
     */
    public static final String API_GETDRAFTS = "/api/announcement/drafts/get";

    /**
     * 删除草稿
     */
    public static final String API_DELDRAFTS = "/api/announcement/drafts/del";

    /**
     * 修改草稿
     */
    public static final String API_UPDDRAFT = "/api/announcement/drafts/update";

    /**
     * 草稿箱列表
     */
    public static final String API_MYDRAFTS = "/api/announcement/drafts/list";

    /**
     * 保存到草稿
     */
    public static final String API_SAVEDRAFT = "/api/announcement/drafts/add";

    /***
     * 设置、查询钱包密码
     */
    public static final String API_WALLET_SET_QUERY = "/api/wallet/set/query";

    /***
     * 支付宝支付
     */
    public static final String API_ALIPAY = "/api/alipay/create_order";

    /***
     * 微信支付
     */
    public static final String API_WXPAY = "/api/wxpay/create_order";

    /**
     * 我的收藏列表
     */
    public static final String API_MYCOLLECT = "/api/collect/myList";

    /**
     * 取消收藏通告
     */
    public static final String API_CANCELCOLLECT = "/api/collect/cancle";

    /***
     *查询是否有提现记录
     */
    public static final String API_DEPOSIT_ISCANWITHDRAW = "/api/deposit/isCanWithdraw";

    /***
     *历史页表数据（类型分组返回）
     */
    public static final String API_MESSAGE_MY_LIST = "/api/message/my/list";

    /**
     * 签约 协议
     */
    public static final String API_AGREEMENT = "/x_mch/partimeContract.html";

    /**
     * 我的活动列表
     */
    public static final String API_INVLIST = "/api/myActivity/list";
    /**
     * 订单列表
     */
    public static final String APIORDERLIST = "/api/order/list";
    /**
     * 退出登录（清除存储信息）
     */
    public static final String TC = "/api/auth/Loginout";

    /**
     * 获取资格认证信息
     */
    public static final String API_CERTIFICATIONQUALIFICATION = "/api/certificationQualification";

    /**
     * 我最新的历史消息接口
     */
    public static final String API_MESSAGE_ISNEW = "/api/message/new";
    /**
     * 是否有新的公告集合
     */
    public static final String API_MESSAGE_INDEX = "/api/message/index";
    /**
     * 删除历史搜索记录
     */
    public static final String API_SEARCHHISTORY_DEL = "/api/searchHistory/del";
    /**
     * 搜索记录
     */
    public static final String API_SEARCH_RECORD = "/api/search/record";
    /**
     * 修改历史（消息）为已读
     */
    public static final String API_MESSAGE_UPDATETOREAD = "/api/message/updateToRead";

    /**
     * 提现-提现记录列表
     */
    public static final String API_DEPOSIT_WITHDRAW = "/api/deposit/withdraw";
    /**
     * 提现-余额
     */
    public static final String API_DEPOSIT_BALANCE = "/api/deposit/balance";
    /**
     * 提现-明细
     */
    public static final String API_DEPOSIT_DETAILED = "/api/deposit/detailed";
    /**
     * 充值
     */
    public static final String API_DEPOSIT_CHARGE = "/api/deposit/charge";

    /**
     * 申请录取
     */
    public static final String API_APPOINTMENT = "/api/appointment";
    /**
     * 录取
     */
    public static final String API_APPOINTMENTCONFIRM = "/api/appointment/confirm";
    /**
     * 查询身份证号是否正确
     */
    public static final String API_IDENTIFY = "/api/identify";


    /**
     * 添加收藏
     */
    public static final String API_COLLECT = "/api/collect/add";

    /***
     * 封面图片上传
     */
    public static final String API_UPLOADPIC = "/api/order/uploadPic";

    /***
     * 已发通告列表
     */
    public static final String API_PUBLISHED = "/api//myPublish/list";

    /***
     * 发送活动邀请
     */
    public static final String API_SEND_ACTICITY_INVITATION = "/api/announcement/activity/invitation";

    /***
     *我收到的邀请列表
     */
    public static final String API_ANNOUNCEMENTMYLIST = "/api/announcement/my/list";

    /***
     *是否我可以接受邀请
     */
    public static final String API_ANNOUNCEMENTISCANOPERATE = "/api/announcement/isCanOperate";

    /***
     *操作我的邀请
     */
    public static final String API_ANNOUNCEMENTMYOPERATEINVITATION = "/api/announcement/operate/invitation";

    /***
     * 待参加列表
     */
    public static final String API_WAITJOIN = "/api/mytoAttend/list";

    /***
     *钱包-申请提现
     */
    public static final String TX = "/api/trans/create_order";


    /***
     * 钱包-账单列表 post
     */
    public static final String APIORDERBALANCELIST = "/api/order/balance/list";

    /**
     * 钱包-支付主单 POST
     */
    public static final String API_WALLET_PAY = "/api/wallet/pay";

    /***
     * 钱包-提现账单列表 post
     */
    public static final String APIWALLETBALANCELIST = "/api/wallet/balance/list";

    /***
     * 钱包-提现申请次数  GET
     */
    public static final String APIWALLETDRAWCASHGET = "/api/wallet/drawCash/get";

    /***
     * 钱包-提现输入的信息  post
     */
    public static final String APIWALLETBALANCEDRAWCASH = "/api/wallet/balance/drawCash";

    /***
     * 钱包绑定银行卡  post
     */
    public static final String APIWALLETBANKCARDBIND = "/api/wallet/bankCard/bind";


    /***
     * 钱包-余额  GET
     */
    public static final String APIWALLETBALANCEGET = "/api/wallet/balance/get";
    /***
     * 钱包-提现记录
     */
    public static final String APIWALLETDRAWCASHRECORD = "/api/wallet/drawCash/record";
    /***
     * 设置支付密码
     */
    public static final String APIWALLETPASSWORDSET = "/api/wallet/password/set";

    /***
     * 通告详情
     */
    public static final String API_DETAILGET = "/api/announcement/auth/detail/get";

    /**
     * 修改绑定手机验证原手机
     */
    public static final String APIVERIFYCURRENTPHONE = "/api/verifyCurrentPhone";

    /**
     * 修改绑定手机验证新手机
     */
    public static final String APICHANGEPHONE = "/api/ChangePhone";

    /***
     * 用户信息
     */
    public static final String APIUSER = "/api/user";

    /***
     * 退出登录接口
     */
    public static final String APILOGINOUT = "/api/loginout";

    /***
     * 意见反馈
     */
    public static final String APIFEEDBACK = "/api/feedback";

    /**
     * 通告（删）  首页—— 玩乐
     */
    public static final String TGLB = "/api/announcement/home/list";

    /**
     * 发布通告接口
     */
    public static final String API_ANNOUNCEMENT_ADD = "/api/announcement/add";

    /**
     * 发布-发布技巧接口
     */
    public static final String API_PerformanceAdd = "/api/performance/add";

    /**
     * 发布-露脸作品 表演作品接口列表
     */
    public static final String API_PerformanceList = "/api/auth/performance/list";


    /**
     * 验证码
     */
    public static final String YZM = "/api/auth/sms";
    /**
     * 发送短信
     */
    public final static String DX = "/api/auth/sms_send";

    /**
     * 注册
     */
    public final static String REG = "/api/auth/register";

    /**
     * 密码
     */
    public final static String MM = "/api/auth/password";

    /**
     * 重置
     */
    public final static String CZ = "/api/auth/resetpass";

    /**
     * 首页 - 个人列表
     */
    public final static String GR = "/api/homePageList";

    /**
     * 公告-详情
     */
    public final static String API_ANNOUNCEMENT_Get = "/api/announcement/auth/get";


    /**
     * 能不能签约身份信息
     */
    public final static String API_AUTHRECORD = "/api/auth/record";

    /**
     * 动态集合
     */
    public final static String API_AUTHDYNAMIC = "/api/auth/dynamic";
    /**
     * 所有人的动态
     */
    public final static String API_AUTHALLDYNAMIC = "/api/auth/allDynamic";
    /**
     * 加载全部职业标签，作品标签
     */
    public final static String API_OCCUPATION = "/api/auth/occupationList";
    /**
     * 个人列表2
     */
    public final static String API_AUTHHOMEPAGELIST = "/api/auth/homePageList";

    /***
     *别人的资料
     */
    public final static String API_PERINFO = "/api/auth/page";

    /***
     *我的主页详情
     */
    public final static String API_PERMYINFO = "/api/auth/my/page";

    /**
     * 公告-首页列表
     */
    public final static String API_ANNOUNCEMENT_LIST = "/api/announcement/auth/home/list";

    /**
     * 公告-搜索
     */
    public final static String API_AUTH_SEARCH = "/api/auth/search";

    /**
     * 个人资料 -- 认证用户
     */
    public final static String GRDA = "/api/profile";
    /***
     *修改-个人资料
     */
    public final static String API_PERSONAL_UPDATA = "/api/update/profile";
    /**
     * 个人资料
     */
    public final static String API_PERSONAL_DATA = "/api/profile";
    /**
     * 个人资料 -- 个人简介 技巧
     */
    public static final String API_AUTHCERTIFICATIONQUALIFICATION = "/api/auth/CertificationQualification";

}
