/*
 * Contracts for the card-binding screen: View receives failure messages, and Presenter and Model
 * each declare a five-argument setReg ending in a BindingView.View.
 */
package com.evmeza.ui.activity.mywallet.binding.mvp;

public interface BindingView {

    interface View {

        void Failed(String msg);
    }

    interface Presenter {

        void setReg(String type, String phone, String getInput, String pwd, BindingView.View loneView);
    }

    interface Model {

        void setReg(String type, String phone, String getInput, String pwd, BindingView.View callBack);
    }

}
