/*
 * Model for the dynamic screen. It keeps the given Context, builds an ApiServer client through
 * RetrofitUtils when the object is created, and can store a user's token, id, name and photo
 * through SPUtils.
 */
package com.evmeza.ui.fragment.dynamic.model;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.ui.fragment.artist.view.ArtistView;
import com.evmeza.ui.fragment.dynamic.view.DynamicView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class DynamicModel extends BaseModel implements DynamicView.Model {
    private Context context;
    /**
     * Field initializers run before the constructor body, so every DynamicModel instance gets its
     * own ApiServer client built from the fixed base URL.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);

    public DynamicModel(Context context) {
        super(context);
        // The stored Context is the one passed to SPUtils when user info is saved.
        this.context = context;
    }

    @Override
    public void setReg(String access_token, String title, DynamicView.View view) {

    }

    @Override
    public void doWeChatLogin(String openId, String unionId, PwdView.CallBack callBack) {

    }

    /**
     * Writes four separate preference entries: the name goes under the key "Title", not "name".
     */
    private void savaUserInfo(String token, String id, String name, String photo) {
        SPUtils.put(context, "access_token", token);
        SPUtils.put(context, "id", id);
        SPUtils.put(context, "Title", name);
        SPUtils.put(context, "photo", photo);
    }

    public void setReg(String phone, String code, String deviceId, String channelCode, ArtistView.View view) {

    }


}
