/*
 * Model for the bank-card binding MVP: its constructor passes the context to BaseModel, creates an
 * ApiServer Retrofit client for a fixed base URL, and keeps the context. savaUserInfo uses that
 * context to persist the four card values through SPUtils.
 */
package com.evmeza.ui.activity.mywallet.binding.mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class BindingModel extends BaseModel implements BindingView.Model {

    private Context context;
    private ApiServer apiServer;

    public BindingModel(Context context) {
        super(context);
        apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
        this.context = context;
    }


    @Override
    public void setReg(String userId, String bankName, String accountName, String bankAccount, final BindingView.View view) {

    }

    @Override
    public void doWeChatLogin(String getOpenId, String name, PwdView.CallBack callBack) {

    }

    /**
     * Writes under the keys "userId", "bankName", "accountName" and "BankAccount"; the last key
     * starts with a capital letter, so reads must use that exact spelling.
     */
    private void savaUserInfo(String userId, String bankName, String accountName, String bankAccount) {
        SPUtils.put(context, "userId", userId);
        SPUtils.put(context, "bankName", bankName);
        SPUtils.put(context, "accountName", accountName);
        SPUtils.put(context, "BankAccount", bankAccount);

    }
}
