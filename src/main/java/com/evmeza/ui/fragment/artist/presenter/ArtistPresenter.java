package com.evmeza.ui.fragment.artist.presenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.fragment.artist.model.ArtistModel;
import com.evmeza.ui.fragment.artist.view.ArtistView;

public class ArtistPresenter extends BasePresenter<ArtistModel> implements ArtistView.Presenter{
    public ArtistPresenter(Context context) {
        super(context);
    }


    @Override
    public ArtistModel bindModel() {
        return new ArtistModel(getContext());
    }

    @Override
    public void setReg(String phone, String pass, ArtistView.View view){
        getModel().setReg(phone, pass, view);
    }
    public void doWeChatLogin(String loginName, String password, ArtistView.CallBack callBack){
        getModel().doWeChatLogin(loginName, password, callBack);
    }
}
