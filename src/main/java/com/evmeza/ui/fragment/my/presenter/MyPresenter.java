/*
 * Presenter for the "my" screen, whose bindModel supplies a MyModel built from the Context
 * returned by getContext.
 */
package com.evmeza.ui.fragment.my.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.fragment.my.model.MyModel;
import com.evmeza.ui.fragment.my.view.MyView;

public class MyPresenter extends BasePresenter<MyModel> implements MyView.Presenter {
    public MyPresenter(Context context) {
        super(context);
    }

    @Override
    public MyModel bindModel() {
        // Each call returns a fresh MyModel, so each call also builds a new ApiServer client.
        return new MyModel(getContext());
    }

    @Override
    public void setReg(String token, String id, MyView.View ploing) {

    }
}
