/*
 * Model for the order-details screen: on construction it hands the Context to BaseModel, keeps it
 * for SPUtils preference writes, and holds an ApiServer proxy built through
 * RetrofitUtils.newInstance(...).create(ApiServer.class).
 */
package com.evmeza.ui.activity.myorder.orderdetails.mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class OrderdetailsModel extends BaseModel implements OrderdetailsView.Model {
    private Context context;
    /**
     * The proxy is created once per model instance, when field initializers run before the
     * constructor body.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);

    public OrderdetailsModel(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Writes its four arguments, in order, under the fixed keys userId, page, limit and
     * announcementId through SPUtils, using the Context saved by the constructor.
     */
    private void savaUserInfo(String accessToken, String nickname, String code, String uid) {
        SPUtils.put(context, "userId", accessToken);
        SPUtils.put(context, "page", nickname);
        SPUtils.put(context, "limit", code);
        SPUtils.put(context, "announcementId", uid);


    }

    @Override
    public void doWeChatLogin(String accessToken, String refreshToken, PwdView.CallBack callBack) {

    }

    @Override
    public void setReg(String mobile, String password, String code, String area, OrderdetailsView.View callBack) {

    }
}
