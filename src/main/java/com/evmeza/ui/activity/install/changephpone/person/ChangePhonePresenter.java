/*
 * Presenter for the change-phone contract, typed on RegModel, whose bindModel returns null. The
 * setReg and setSmsSend methods shown contain no statements.
 */
package com.evmeza.ui.activity.install.changephpone.person;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.install.changephpone.view.ChangePhoneView;
import com.evmeza.ui.activity.reg.model.RegModel;
import com.evmeza.ui.activity.reg.view.RegView;

public class ChangePhonePresenter extends BasePresenter<RegModel> implements ChangePhoneView.Presenter{


    public ChangePhonePresenter(Context context) {
        super(context);
    }

    @Override
    public RegModel bindModel() {
        return null;
    }

    @Override
    public void setReg(String reqod, String username, String password, String authcode, ChangePhoneView.View presenter) {

    }


    /**
     * Takes a RegView.View, the callback type ChangephoneActivity implements, rather than
     * ChangePhoneView.View.
     */
    public void setSmsSend(String phone, String problemType, RegView.View view){

    }

}
