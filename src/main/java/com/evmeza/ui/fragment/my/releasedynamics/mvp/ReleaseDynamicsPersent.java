/*
 * Presenter for posting a dynamic, whose bindModel returns a new ReleaseDynamicsModel built from
 * the presenter's Context. Next to the contract's setReg it adds an overload taking a string, an
 * OkHttp RequestBody and a File.
 */
package com.evmeza.ui.fragment.my.releasedynamics.mvp;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

import java.io.File;

import okhttp3.RequestBody;

public class ReleaseDynamicsPersent extends BasePresenter<ReleaseDynamicsModel> implements ReleaseDynamicsView.Presenter{
    public ReleaseDynamicsPersent(Context context) {
        super(context);
    }

    @Override
    public ReleaseDynamicsModel bindModel() {
        // A new model, and with it a new ApiServer client, on every call.
        return new ReleaseDynamicsModel(getContext());
    }

    @Override
    public void setReg(String text, String picurl64code, String Title, String guige, ReleaseDynamicsView.View ploing) {

    }

    public void setReg(String s, RequestBody imgBody, File file) {

    }
}
