/*
 * Groups the Model, View and Presenter contracts of the dynamic screen. The View gets a
 * DynamicBean on success or a message on failure, and CallBack reuses PwdView.CallBack under this
 * screen's name.
 */
package com.evmeza.ui.fragment.dynamic.view;

import com.evmeza.bean.user.DynamicBean;
import com.evmeza.ui.activity.pwd.view.PwdView;

public interface DynamicView {
    interface Model {
        void setReg(String phone, String code, View view);

    }
    interface View {
  void SuccessFul (DynamicBean Bean);
        void Failed(String msg);
    }
    interface Presenter {
        void setReg(String phone, String code, View view);//注册
    }

    class CallBack extends PwdView.CallBack{

    }
}
