/*
 * Groups the order-details contracts as nested interfaces: Presenter and Model take the same
 * setReg arguments and report through View, whose Failed carries a message.
 */
package com.evmeza.ui.activity.myorder.orderdetails.mvp;

public class OrderdetailsView {

    //Presenter层要实现的的接口
    public interface Presenter {
        void setReg(String mobile, String password, String email, String userName, View csll);
    }

    //响应回调接口
    interface View {

        void Failed(String msg);

    }

    //Model层接口
    public interface Model {
        void setReg(String mobile, String password, String email, String userName, View cballBack);
    }
}
