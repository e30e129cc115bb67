/*
 * Model for the wallet MVP triple: its constructor passes the context to BaseModel, creates an
 * ApiServer Retrofit client for a fixed base URL, and keeps both in fields that the overrides of
 * MyWalletView.Model can reach.
 */
package com.evmeza.ui.activity.mywallet.Mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;

public class MyWalletModel extends BaseModel implements MyWalletView.Model {

    private Context context;
    /**
     * Retrofit service interface, created once per model instance in the constructor.
     */
    private ApiServer apiServer;

    public MyWalletModel(Context context) {
        super(context);
        apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
        this.context = context;
    }


    @Override
    public void setReg(String type, final MyWalletView.View view) {


    }
    @Override
    public void doWeChatLogin(String getOpenId, String name, PwdView.CallBack callBack) {

    }
}
