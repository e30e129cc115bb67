/*
 * Model behind the change screen's presenter: the constructor keeps the context and builds an
 * ApiServer through RetrofitUtils for a fixed base address, and the context is also what the
 * private helper hands to SPUtils.
 */
package com.evmeza.ui.activity.change.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.change.view.ChangeView;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class ChangeModel extends BaseModel implements ChangeView.Model {


    private Context context;
    private ApiServer apiServer;

    public ChangeModel(Context context) {
        super(context);
        this.context=context;
        apiServer=RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    }


    @Override
    public void setReg(String mobile, String vercode, String password, ChangeView.View view) {

    }

    @Override
    public void doWeChatLogin(String openId, String nickname, PwdView.CallBack callBack) {

    }

    /**
     * Writes the three arguments, in order, under the keys mobile, vercode and password, so
     * anything reading them back must use those same key strings.
     */
    private void savaUserInfo(String username,String userpwd,String address) {

            SPUtils.put(context,"mobile",username);
            SPUtils.put(context,"vercode",userpwd);
            SPUtils.put(context,"password",address);


    }
}
