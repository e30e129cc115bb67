package com.evmeza.ui.fragment.artist.view;

import com.evmeza.bean.ArtistBean;
import com.evmeza.ui.activity.pwd.view.PwdView;

public interface ArtistView {
    interface Model{
        void setReg(String phone, String pass, View view);
    }
    interface View {
        void Failed(String result);

        void SuccessFul(ArtistBean bean);
    }
    interface Presenter{
        void setReg(String phone, String pass, View view);
    }
    class CallBack extends PwdView.CallBack {}
}
