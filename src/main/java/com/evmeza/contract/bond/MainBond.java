/*
 * Holds the contract between the bond screen's view, presenter and model: the request tags, the
 * view callback interface and the matching model and presenter method sets.
 */
package com.evmeza.contract.bond;

import java.util.Map;

public class MainBond {
    /**
     * Tags passed as the type argument of SuccessMessageFul to say which request succeeded; they
     * are not server response codes.
     */
    public static final int APIDEPOSITBALANCE = 1001;
    public static final int APIDEPOSITISCANWITHDRAW = 1002;
    public static final int APIDEPOSITWITHDRAW = 1003;
    public static final int APIDEPOSITCHARGE = 1004;
    public static final int APIDEPOSITDETAILED = 1005;

    /**
     * The model and presenter signatures use raw IView, so T is unchecked and the view must cast
     * data by tag, for example to DepositBalanceBean for 1001.
     */
    public interface IView<T> {
        void SuccessMessageFul(int type, T data);

        void FailedMessage(String msg);
    }

    public interface IModel {
        void apiDepositBalance(Map<String, Object> params, IView callBack);

        void apiDepositIsCanWithdraw(Map<String, Object> params, IView callBack);


        void apiDepositWithdraw(Map<String, Object> map, IView callBack);

        void apiDepositCharge(Map<String, Object> params, IView callBack);
        void apiDepositDetailed(Map<String, Object> params, IView callBack);

    }

    public interface Presenter {
        void apiDepositBalance(Map<String, Object> params, IView callBack);

        void apiDepositIsCanWithdraw(Map<String, Object> params, IView callBack);


        void apiDepositWithdraw(Map<String, Object> map, IView callBack);

        void apiDepositCharge(Map<String, Object> params, IView callBack);
        void apiDepositDetailed(Map<String, Object> params, IView callBack);

    }

}
