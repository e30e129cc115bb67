/*
 * Model for the change-phone contract, built on BaseModel with a context kept for preference
 * writes. It sets up a Retrofit ApiServer from a fixed base URL. savaUserInfo stores the token,
 * id, mobile and code through SPUtils, and the two contract methods shown have empty bodies.
 */
package com.evmeza.ui.activity.install.changephpone.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.install.changephpone.view.ChangePhoneView;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class ChengePhoneModel extends BaseModel implements ChangePhoneView.Model {
    private ApiServer apiServer= RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    private Context context;


    public ChengePhoneModel(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void setReg(String username, String password, String authcode, String reCode, final ChangePhoneView.View view) {

    }

    /**
     * Writes each value under a key with the same name, using the context passed to the
     * constructor.
     */
    private void savaUserInfo(String accessToken,String id,String mobile,String vercode){
        SPUtils.put(context,"access_token",accessToken);
        SPUtils.put(context,"id",id);
        SPUtils.put(context,"mobile",mobile);
        SPUtils.put(context,"vercode",vercode);
    }

    @Override
    public void doWeChatLogin(String extra, String openid, PwdView.CallBack callback) {
    }

}
