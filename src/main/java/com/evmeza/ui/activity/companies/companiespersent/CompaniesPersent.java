/*
 * Presenter for the companies screen. bindModel builds a CompaniesModel on the presenter's
 * context, and calls reach that model through getModel. setReg ignores its arguments, while
 * doWeChatLogin passes its arguments straight through to the model.
 */
package com.evmeza.ui.activity.companies.companiespersent;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.companies.companiesmodel.CompaniesModel;
import com.evmeza.ui.activity.companies.companiesview.CompaniesView;

public class CompaniesPersent extends BasePresenter<CompaniesModel> implements CompaniesView.Presenter {

    public CompaniesPersent(Context context) {
        super(context);
    }

    @Override
    public CompaniesModel bindModel() {
        // Builds the model from getContext(), so the context given to the constructor is the one
        // the model uses.
        return new CompaniesModel(getContext());
    }

    @Override
    public void setReg(String mobile, String smsCode, String name, String establishTime, String codefield4,
                       String codefield5, String codefield6, String codefield7, String name1,
                       CompaniesView.View view) {
    }

    public void doWeChatLogin(String type, String code, CompaniesView.CallBack callBack) {
        // CompaniesView.CallBack extends PwdView.CallBack, so it fits the model's PwdView.CallBack
        // parameter without conversion.
        getModel().doWeChatLogin(type, code, callBack);
    }
}
