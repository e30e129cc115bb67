/*
 * Model layer for the wallet detail screen: it passes the caller's Context to BaseModel, keeps
 * that Context for SharedPreferences access through SPUtils, and builds an ApiServer client
 * through RetrofitUtils.
 */
package com.evmeza.ui.activity.mywallet.detail.mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class DetailModel extends BaseModel implements DetailView.Model {
    private ApiServer apiServer;
    private Context context;

    public DetailModel(Context context) {
        super(context);
        this.context = context;
        // One Retrofit service proxy is created per model instance, so each presenter that binds a
        // DetailModel gets its own client.
        apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    }

    private void savaUserInfo(String userName, String type, String item) {
        SPUtils.put(context, "userId", userName);
        SPUtils.put(context, "page", type);
        SPUtils.put(context, "limit", item);
    }

    public void doWeChatLogin(String telephone, String vercode, PwdView.CallBack callBack) {

    }

    @Override
    public void setReg(String number, String pwd, String code, DetailView.View view) {

    }

}
