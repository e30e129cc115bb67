/*
 * Presenter for the change screen: bindModel gives it a ChangeModel built on the presenter's own
 * context, and setReg passes the mobile, code, password and View unchanged to that model through
 * getModel, with no checks of its own.
 */
package com.evmeza.ui.activity.change.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.change.model.ChangeModel;
import com.evmeza.ui.activity.change.view.ChangeView;

public class ChangePresenter extends BasePresenter<ChangeModel> implements ChangeView.Presenter {


    public ChangePresenter(Context context) {
        super(context);
    }
    @Override
    public ChangeModel bindModel() {
        return new ChangeModel(getContext());
    }
    @Override
    public void setReg(String mobile, String vercode, String password, ChangeView.View view) {
        getModel().setReg(mobile, vercode, password,view);
    }

}
