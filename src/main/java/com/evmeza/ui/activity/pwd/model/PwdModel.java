/*
 * Model side of the PwdView contract. It keeps the Context it was built with and an ApiServer
 * client from RetrofitUtils, and savaUserInfo stores a phone and password through SPUtils under
 * the keys "mobile" and "password".
 */
package com.evmeza.ui.activity.pwd.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class PwdModel extends BaseModel implements PwdView.Model {


    private Context context;

    public PwdModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Field initializers run after super(context) and before the constructor body assigns context.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://server.example").create(ApiServer.class);

    @Override
    public void setReg(String phone, String pwd, final PwdView.View view) {

    }

    @Override
    public void doWeChatLogin(String openId, String access_token, final PwdView.CallBack callBack) {

    }


    private void savaUserInfo(String phone, String pwd) {
        SPUtils.put(context, "mobile", phone);
        SPUtils.put(context, "password", pwd);
    }
}
