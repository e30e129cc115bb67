/*
 * Groups the model, view and presenter contracts of the wallet detail screen; the view receives
 * errors as text through Failed.
 */
package com.evmeza.ui.activity.mywallet.detail.mvp;

public interface DetailView {
    interface Model {
        void setReg(String name, String type, String item, View view);
    }

    interface View {
        void Failed(String error);



    }

    interface Presenter {
        void setReg(String name, String type, String item, View view);
    }
}
