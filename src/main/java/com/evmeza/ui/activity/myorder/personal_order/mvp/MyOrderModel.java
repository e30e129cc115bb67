/*
 * Model for the personal order list: it passes the Context to BaseModel, keeps it for SPUtils
 * writes, and holds an ApiServer proxy created through RetrofitUtils.
 */
package com.evmeza.ui.activity.myorder.personal_order.mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class MyOrderModel extends BaseModel implements MyOrderView.Model {
    private Context context;
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);

    public MyOrderModel(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Stores its three arguments, in order, under the keys userId, page and limit, using the saved
     * Context.
     */
    private void savaUserInfo(String accessToken, String nickname, String code) {
        SPUtils.put(context, "userId", accessToken);
        SPUtils.put(context, "page", nickname);
        SPUtils.put(context, "limit", code);

    }

    @Override
    public void doWeChatLogin(String accessToken, String refreshToken, PwdView.CallBack callBack) {

    }

    @Override
    public void setReg(String mobile, String password, String code, MyOrderView.View callBack) {

    }
}
