/*
 * Contracts for the "my" screen: Presenter and Model take a token, an id and a View, which
 * receives a MyFragmentBean or a failure message.
 */
package com.evmeza.ui.fragment.my.view;

import com.evmeza.bean.MyFragmentBean;

public interface MyView {
    interface Model {
        void setReg(String token, String id, MyView.View ploing);


    }

    interface View {
        void SuccessFul(MyFragmentBean bean);
        void Failed(String msg);
    }

    interface  Presenter{
        void setReg(String token, String id, MyView.View ploing);

    }
}
