/*
 * Holds a Context and an ApiServer client and fills the model role of the cash withdrawal contract
 * in CashView.
 */
package com.evmeza.ui.activity.mywallet.cash.mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class CashModel extends BaseModel implements CashView.Model {

    private Context context;
    /**
     * Retrofit proxy for ApiServer, built once for each model instance when the model is
     * constructed.
     */
    private ApiServer apiServer= RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);

    public CashModel(Context context) {
        // The Context goes to BaseModel and is also kept in this class.
        super(context);
        this.context=context;
    }

    @Override
    public void setReg(String userId, String drawAmount, String payPassword, String bankName, String bankAccount, CashView.View view) {

    }

    @Override
    public void doWeChatLogin(String account, String password, PwdView.CallBack back) {

    }

    private void savaUserInfo(String userId,String drawAmount,String payPassword,String bankName,String bankAccount) {
        SPUtils.put(context,"userId",userId);
        SPUtils.put(context,"drawAmount",drawAmount);
        SPUtils.put(context,"payPassword",payPassword);
        SPUtils.put(context,"bankName",bankName);
        SPUtils.put(context,"bankAccount",bankAccount);

    }



}
