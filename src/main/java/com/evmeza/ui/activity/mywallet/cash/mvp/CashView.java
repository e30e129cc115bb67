/*
 * Groups the view, model and presenter contracts for the cash withdrawal screen. The model's
 * setReg reports back through a CashView.View, whose Failed method receives an error message.
 */
package com.evmeza.ui.activity.mywallet.cash.mvp;

import com.evmeza.ui.activity.person.personview.PersonView;

public interface CashView {
    interface View {
        /**
         * Receives a message that describes a failed request.
         */
        void Failed(String msg);

    }

    interface Model {

        void setReg(String userId, String drawAmount, String payPassword, String bankName, String bankAccount, CashView.View view);

    }
    interface Presenter {

        void setReg(String userId, String drawAmount, String payPassword, String bankName, String bankAccount, PersonView.View view);


    }
}
