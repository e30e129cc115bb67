/*
 * Model for the "my" screen, built with an Android Context that it passes to BaseModel and also
 * keeps for SPUtils writes. It creates its own ApiServer client from RetrofitUtils when
 * constructed, and MyPresenter.bindModel is where instances come from.
 */
package com.evmeza.ui.fragment.my.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.ui.fragment.my.view.MyView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class MyModel extends BaseModel implements MyView.Model {
    /**
     * The field initializer runs once per MyModel, so each new instance calls
     * create(ApiServer.class) again for this base URL.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    /**
     * Kept alongside the copy given to super so savaUserInfo can pass it to SPUtils.
     */
    private Context context;

    public MyModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setReg(String token, String id , final MyView.View ploing) {

    }

    @Override
    public void doWeChatLogin(String code, String wechat, PwdView.CallBack callBack) {

    }

    /**
     * 保存登录信息
     *
     * @param token  token
     * @param id 用户id
     */
    private void savaUserInfo(String token, String id) {
        // Writes the token under "access_token" first and then the id under "id", one SPUtils call
        // per key.
        SPUtils.put(context, "access_token", token);
        SPUtils.put(context, "id", id);

    }
}
