/*
 * Model for the companies screen. It is built with a Context and creates an ApiServer proxy
 * through RetrofitUtils when the object is constructed. Its WeChat login and registration methods
 * do nothing with their arguments. savaUserInfo writes profile values into preferences through
 * SPUtils, using the stored context.
 */
package com.evmeza.ui.activity.companies.companiesmodel;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.companies.companiesview.CompaniesView;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class CompaniesModel extends BaseModel implements CompaniesView.Model{
    private Context context;
    /**
     * Built during field initialization, before the constructor body has assigned context.
     */
    private ApiServer apiServer = RetrofitUtils.newInstance("https://z.example").create(ApiServer.class);

    public CompaniesModel(Context context) {
        super(context);
        // Kept for savaUserInfo, which passes it to every SPUtils write.
        this.context = context;
    }

    @Override
    public void doWeChatLogin(String type, String code, PwdView.CallBack callBack) {

    }

    /**
     * Writes the nine arguments one by one, each under its own key, in the order listed.
     */
    private void savaUserInfo(String access_token, String Id, String AccessToken, String Name
            , String EstablishTime, String ProvinceId, String CityId,
                              String AreaId, String ScopOfBusiness) {
        SPUtils.put(context,"access_token", access_token);
        SPUtils.put(context,"id", Id);
        SPUtils.put(context,"Avatar", AccessToken);
        SPUtils.put(context, "Name", Name);
        SPUtils.put(context,"EstablishTime", EstablishTime);
        SPUtils.put(context,"ProvinceId", ProvinceId);
        SPUtils.put(context,"CityId", CityId);
        SPUtils.put(context,"AreaId", AreaId);
        SPUtils.put(context, "ScopOfBusiness", ScopOfBusiness);
    }

    @Override
    public void setReg(String mobile, String smsCode, String name, String establishTime, String codefield4
            , String codefield5, String codefield6, String codefield7, String name1, CompaniesView.View view) {

    }
}
