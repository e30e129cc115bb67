/*
 * Groups the change-phone presenter, model and view contracts. Presenter and model share one
 * setReg signature, and the view gets either a ChangePhoneBean or a failure message.
 */
package com.evmeza.ui.activity.install.changephpone.view;

import com.evmeza.bean.ChangePhoneBean;

public interface ChangePhoneView {

    interface Presenter{
        void setReg(String username, String password, String authcode, String reCode, View view);
    }

    interface Model {
        void setReg(String username, String password, String authcode, String reCode, View view);
    }

    interface View{
        void SuccessFul(ChangePhoneBean regBean);
        void Failed(String msg);
    }

    class CallBack{
    }
}
