/*
 * Bundles the personal-order contracts as nested Presenter, Model and View interfaces.
 */
package com.evmeza.ui.activity.myorder.personal_order.mvp;

public interface MyOrderView {

    //Presenter层要实现的的接口
    public interface Presenter {
        void setReg(String mobile, String password, String email, View csll);
    }

    //Model层接口
    public interface Model {
        void setReg(String mobile, String password, String email, View cballBack);
    }

    //响应回调接口
    interface View {
        void Failed(String msg);

    }

}
