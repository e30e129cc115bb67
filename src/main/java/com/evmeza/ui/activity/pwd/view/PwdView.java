/*
 * Contracts for a model-view-presenter screen: Model and Presenter each take a mark, a phone
 * number and a View, which receives a RegBean on success or a message on failure.
 */
package com.evmeza.ui.activity.pwd.view;

import com.evmeza.bean.RegBean;

public interface PwdView {
        interface Model {
            void setReg(String mark, String phoneNumber, View callBack);
        }

        interface View {
            void SuccessFul(RegBean regBean);

            void Failed(String msg);
        }

        interface Presenter {
            void setReg(String mark, String phoneNumber, View callBack);
        }

        class CallBack {
        }
    }
