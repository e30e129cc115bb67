/*
 * Contracts for posting a dynamic: Presenter and Model share one setReg signature, and the View
 * passed into it receives the outcome.
 */
package com.evmeza.ui.fragment.my.releasedynamics.mvp;

import com.evmeza.bean.ReDynamicBean;

public interface ReleaseDynamicsView {
    interface Model {
        void setReg(String token, String id, String userName, String pwd, ReleaseDynamicsView.View ploing);
    }

    interface View {
        /**
         * The success callback carries a ReDynamicBean, and Failed carries only a message string.
         */
        void SuccessFul(ReDynamicBean bean);
        void Failed(String msg);
    }

    interface Presenter {
        void setReg(String token, String id, String userName, String pwd, ReleaseDynamicsView.View ploing);
    }
}
