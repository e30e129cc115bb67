/*
 * Groups the code screen's Model, View and Presenter contracts; model and presenter share one
 * setReg signature, and View receives a CodeBean or a message.
 */
package com.evmeza.ui.activity.code.view;

import com.evmeza.bean.CodeBean;

public interface CodeView {

    interface Model {

        void setReg(String carPhone, String verPwd, CodeView.View view);
    }

    interface View {
        void SuccessFul(CodeBean entity);

        void Failed(String msg);
    }

    interface Presenter {
        void setReg(String carPhone, String verPwd, CodeView.View view);
    }

    class CallBack {

    }
}
