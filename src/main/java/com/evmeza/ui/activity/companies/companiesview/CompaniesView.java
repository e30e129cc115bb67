/*
 * Contract for the companies screen. Model and Presenter declare the same ten-argument setReg,
 * View reports failures as a string, and CallBack is an empty PwdView.CallBack subclass usable
 * wherever that type is expected.
 */
package com.evmeza.ui.activity.companies.companiesview;

import com.evmeza.ui.activity.pwd.view.PwdView;

public interface CompaniesView {
    interface Model{
        void setReg(String mobile, String smsCode, String name, String establishTime,
                    String name1, String codefield5, String codefield6, String codefield7,
                    String name2,   CompaniesView.View view);
    }
    interface Presenter{
        void setReg(String mobile, String smsCode, String name, String establishTime,
                    String name1, String codefield5, String codefield6, String codefield7,
                    String name2,   CompaniesView.View view);
    }
    interface View{
        void Failed(String string);
    }
    class CallBack extends PwdView.CallBack{

    }
}
