package com.evmeza.ui.fragment.artist.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.ui.fragment.artist.view.ArtistView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class ArtistModel extends BaseModel implements ArtistView.Model{
    private Context context;
    private ApiServer apiServer;

    public ArtistModel(Context context) {
        super(context);
        this.context = context;
        apiServer = RetrofitUtils.newInstance("https://z.example").create(ApiServer.class);

    }
    //保存SP字段
    private void savaUserInfo(String access_token, String pageSize) {
        SPUtils.put(context, "access_token", access_token);
        SPUtils.put(context, "pageSize", pageSize);
    }

    @Override
    public void doWeChatLogin(String loginName, String password, PwdView.CallBack callBack) {

    }

    @Override
    public void setReg(String loginName, String password, ArtistView.View view) {

    }

}
