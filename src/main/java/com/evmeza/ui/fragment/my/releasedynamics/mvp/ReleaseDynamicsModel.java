/*
 * Model for posting a dynamic. It is built with a Context that it hands to BaseModel and keeps for
 * SPUtils writes, and it creates its own ApiServer client when constructed.
 */
package com.evmeza.ui.fragment.my.releasedynamics.mvp;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class ReleaseDynamicsModel extends BaseModel implements ReleaseDynamicsView.Model {
    /**
     * create(ApiServer.class) runs for each new instance, and ReleaseDynamicsPersent.bindModel
     * makes a new instance on every call.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    private Context context;

    public ReleaseDynamicsModel(Context context) {
        super(context);
        // Kept so savaUserInfo can pass the same Context to every SPUtils.put call.
        this.context = context;
    }



    @Override
    public void setReg(String text, String picurl64code, String Title, String guige, final ReleaseDynamicsView.View ploing) {

    }
    @Override
    public void doWeChatLogin(String code, String wechat, PwdView.CallBack callBack) {

    }

    /**
     * 保存登录信息
     *  @param token  token
     * @param id 用户id
     */
    private void savaUserInfo(String token, String id, String text, String Title) {
        // Writes four entries in order, and the first two use the same "access_token" and "id"
        // keys that MyModel.savaUserInfo writes.
        SPUtils.put(context, "access_token", token);
        SPUtils.put(context, "id", id);
        SPUtils.put(context, "Title", text);
        SPUtils.put(context, "photo", Title);

    }

}
