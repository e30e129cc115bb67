/*
 * Implements the code screen's Model contract on top of BaseModel, holding the Context it was
 * built with and a Retrofit ApiServer created once per instance from a fixed base address.
 */
package com.evmeza.ui.activity.code.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.code.view.CodeView;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class CodeModel extends BaseModel implements CodeView.Model {

    private Context context;
    private ApiServer apiServer = RetrofitUtils.newInstance("https://z.sample-api.example").create(ApiServer.class);

    public CodeModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setReg(String mobile, String verCode, CodeView.View view) {

    }

    @Override
    public void doWeChatLogin(String openID, String nickName, PwdView.CallBack callBack) {

    }

    /**
     * Writes the given phone under the "mobile" key and the second value under the "vercode" key
     * through SPUtils, using the stored context.
     */
    private void savaUserInfo(String phone, String pwd) {
        SPUtils.put(context, "mobile", phone);
        SPUtils.put(context, "vercode", pwd);
    }
}
