package com.evmeza.ui.activity.person.persenpresenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.person.personmodel.PersenModel;
import com.evmeza.ui.activity.person.personview.PersonView;

/**
 * 个人资料页presenter，转给PersenModel
 */
public class PersenPresenter extends BasePresenter<PersenModel> implements PersonView.Presenter {

    public PersenPresenter(Context context) {
        super(context);
    }

    @Override
    public PersenModel bindModel() {
        return new PersenModel(getContext());
    }

    @Override
    public void setReg(String access_token, String id, String Avatar, String StageName, String Birthday,
                       String Height, String weight, String BWH, String ProvinceId, String CityId,
                       String AreaId, String SigningCompany, String TrainingInstitutions,
                       String GraduatedFromGraduate, String NativePlace, String OccupationId,
                       PersonView.View view) {
        getModel().setReg(access_token, id, Avatar, StageName, Birthday, Height, weight, BWH, ProvinceId,
                CityId, AreaId, SigningCompany, TrainingInstitutions, GraduatedFromGraduate, NativePlace,
                OccupationId, view);
    }
}
