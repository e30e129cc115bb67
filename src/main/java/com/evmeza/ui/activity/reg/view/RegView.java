/*
 * Declares the three contracts of the registration screen's model-view-presenter split. Presenter
 * and Model list the same six requests with identical signatures, so the presenter can pass each
 * call straight through. Each request carries a View, which the model calls back with the outcome.
 */
package com.evmeza.ui.activity.reg.view;

import com.evmeza.bean.ChangeBean;
import com.evmeza.bean.LoginBean;
import com.evmeza.bean.RegBean;

public interface RegView {

    interface Presenter{
        void setReg(String mobile, String password, String vercode, String nickname, RegView.View callBack, String sign);
        void setSmsSend(String mobile, String type, RegView.View callBack, String sign);
        void setResetPass(String mobile, String vercode, String password, RegView.View callBack);
        void setSms(String mobile, String vercode, RegView.View callBack, String sign);
        void setPassword(String mobile, String password, String vercode, RegView.View callBack);
        void setSmsAuth(String mobile, String vercode, RegView.View callBack);
    }

    /**
     * SuccessFul is overloaded: Java picks the overload from the argument's static type, so
     * RegBean and ChangeBean replies land in different methods, while LoginBean replies go to
     * login.
     */
    interface View{
        void SuccessFul(RegBean bean);
        /**
         * Receives text ready to show, either the server's msg or a message built from a network
         * error.
         */
        void Failed(String msg);
        void SuccessFul(ChangeBean me);
        void login(LoginBean me);
    }

    interface Model{
        void setReg(String mobile, String password, String vercode, String nickname, RegView.View callBack, String sign);
        void setSmsSend(String mobile, String type, RegView.View callBack, String sign);
        void setResetPass(String mobile, String vercode, String password, RegView.View callBack);
        void setSms(String mobile, String vercode, RegView.View callBack, String sign);
        void setPassword(String mobile, String password, String vercode, RegView.View callBack);
        void setSmsAuth(String mobile, String vercode, RegView.View callBack);
    }
}
