/*
 * Presenter for the code screen: BasePresenter gets its CodeModel from bindModel, and setReg
 * passes phone, code and view unchanged to that model.
 */
package com.evmeza.ui.activity.code.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.code.model.CodeModel;
import com.evmeza.ui.activity.code.view.CodeView;

public class CodePresenter extends BasePresenter<CodeModel> implements CodeView.Presenter {

    public CodePresenter(Context context) {
        super(context);
    }

    /**
     * Builds the model on the presenter's own context.
     */
    @Override
    public CodeModel bindModel() {
        return new CodeModel(getContext());
    }


    @Override
    public void setReg(String carPhone, String verPwd, CodeView.View view) {
        getModel().setReg(carPhone, verPwd, view);
    }
}
