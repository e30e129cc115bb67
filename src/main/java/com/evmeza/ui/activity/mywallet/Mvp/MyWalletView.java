/*
 * Groups the wallet screen's contracts: View receives failure messages, and Presenter and Model
 * each declare setReg with a type string and a view.
 */
package com.evmeza.ui.activity.mywallet.Mvp;

import com.evmeza.ui.activity.myorder.personal_order.mvp.MyOrderView;

public interface MyWalletView {

    interface View {

        void Failed(String msg);
    }

    interface Presenter {

        void setReg(String type, MyOrderView.View myOrderView);
    }

    interface Model {

        void setReg(String type, MyWalletView.View callBack);
    }

}
