/*
 * Backs the person screen's model contract. The constructor builds an ApiServer from RetrofitUtils
 * for a fixed base address and keeps the Context. The private save helper writes a user profile to
 * SPUtils one value per key, using that stored Context, so it depends on the constructor having
 * run. The two contract methods shown have empty bodies, so neither sends a request nor calls back
 * the view or callback it receives.
 */
package com.evmeza.ui.activity.person.personmodel;

import android.content.Context;

import com.evmeza.base.model.BaseModel;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.person.personview.PersonView;
import com.evmeza.ui.activity.pwd.view.PwdView;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.utils.SPUtils;

public class PersenModel extends BaseModel implements PersonView.Model {
    /**
     * Built once in the constructor and kept for the model's lifetime.
     */
    private ApiServer apiServer;
    /**
     * Kept for the SPUtils writes in savaUserInfo.
     */
    private Context context;

    public PersenModel(Context context) {
        super(context);
        apiServer = RetrofitUtils.newInstance("https://z.app.example").create(ApiServer.class);
        this.context = context;
    }


    @Override
    public void setReg(String access_token, String id, String Avatar, String StageName, String Birthday, String Height, String weight, String BWH, String ProvinceId, String CityId, String AreaId, String SigningCompany, String TrainingInstitutions, String GraduatedFromGraduate, String NativePlace, String OccupationId, PersonView.View view) {

    }

    @Override
    public void doWeChatLogin(String code, String state, PwdView.CallBack callBack) {

    }

    private void savaUserInfo(String access_token, String id, String Avatar, String StageName, String Birthday, String Height, String weight, String BWH, String ProvinceId, String CityId, String AreaId, String SigningCompany, String TrainingInstitutions, String GraduatedFromGraduate, String NativePlace, String OccupationId) {
        // Each argument is stored under a key spelled like its parameter name, except weight,
        // which goes under the capitalised key "Weight". Readers must use these exact key strings.
        SPUtils.put(context, "access_token", access_token);
        SPUtils.put(context, "id", id);
        SPUtils.put(context, "Avatar", Avatar);
        SPUtils.put(context, "StageName", StageName);
        SPUtils.put(context, "Birthday", Birthday);
        SPUtils.put(context, "Height", Height);
        SPUtils.put(context, "Weight", weight);
        SPUtils.put(context, "BWH", BWH);
        SPUtils.put(context, "ProvinceId", ProvinceId);
        SPUtils.put(context, "CityId", CityId);
        SPUtils.put(context, "AreaId", AreaId);
        SPUtils.put(context, "SigningCompany", SigningCompany);
        SPUtils.put(context, "TrainingInstitutions", TrainingInstitutions);
        SPUtils.put(context, "GraduatedFromGraduate", GraduatedFromGraduate);
        SPUtils.put(context, "NativePlace", NativePlace);
        SPUtils.put(context, "OccupationId", OccupationId);
    }
}
