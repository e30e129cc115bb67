/*
 * Contract for the change screen: the View gets a ChangeBean on success or a message on failure,
 * and Model and Presenter share one setReg signature that carries that View along.
 */
package com.evmeza.ui.activity.change.view;

import com.evmeza.bean.ChangeBean;

public interface ChangeView {

    interface View {
        void SuccessFul(ChangeBean bean);
        void Failed(String msg);
    }

    class CallBack {
    }

    interface Model {
        void setReg(String mobile, String vercode, String password,ChangeView.View view);
    }

    interface Presenter {
        void setReg(String mobile, String vercode, String password,ChangeView.View view);

    }
}
