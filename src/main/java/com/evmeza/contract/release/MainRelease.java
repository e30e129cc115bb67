/*
 * Declares the contract for the release and payment screen: a view hands a parameter map and an
 * IView callback to the Presenter, and the Presenter passes them to the IModel. The model answers
 * through SuccessFul with one of the request codes below, or through Failed with a message.
 * Because one callback can serve several requests, the code tells it which request finished and so
 * which bean type the detail carries.
 */
package com.evmeza.contract.release;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.Map;

public class MainRelease {
    /**
     * Request codes passed back as the what argument of SuccessFul. They are distinct within this
     * class but repeat the numeric values used in MainSearch.
     */
    public static final int OCCUPATIONLIST=1001;  //  角色列表
    public static final int ANNOUNCEMENTADD=1002;	//发布公告
    public static final int ALIPAY=1003;	//支付宝支付
    public static final int WXPAY=1004;	//微信支付
    public static final int WALLETPAY=1005;	//钱包支付
    public static final int UPLOADPIC=1006;	//订单图片


    public static final int  UPLOADPICALIYUN=1007;	//订单图片
    public static final int  WALLETPAYSETQUERY=1008;	//设置支付密码

    public interface IModel{

        void occupationList(Map<String, Object> params, IView callBack);

        void announcementAdd(Map<String, Object> params, IView callBack);

        void alipay(Map<String, Object> params, IView callBack);

        void wxpay(Map<String, Object> params, IView callBack);

        void walletPay(Map<String, Object> params, IView callBack);

        void uploadPic(Map<String, Object> params, IView callBack);

        void walletPaySetQuery(Map<String, Object> params, IView callBack);

    }



    public interface IView<T> {

        void SuccessFul(int what, T detail);

        void Failed(String msg);


    }

    /**
     * Callback variant that also receives upload progress for an OSS PutObjectRequest, as bytes
     * sent so far and the total size.
     */
    public interface IViewProgress<T> {

        void SuccessFul(int what, T detail);

        void Failed(String msg);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

    }

    public interface Presenter{

        void occupationList(Map<String, Object> params, IView callBack);

        void announcementAdd(Map<String, Object> params,IView callBack);

        void alipay(Map<String, Object> params, IView callBack);

        void wxpay(Map<String, Object> params, IView callBack);

        void walletPay(Map<String, Object> params, IView callBack);

        void uploadPic(Map<String, Object> params, IView callBack);

        void walletPaySetQuery(Map<String, Object> params, IView callBack);
    }
}
