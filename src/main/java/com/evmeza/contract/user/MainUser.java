/*
 * Declares a single contract for user-related operations: a set of int codes, a Presenter
 * interface, an IModel interface and an IView callback interface. Presenter and IModel declare the
 * same 33 methods with identical signatures, each taking a parameter map and an IView, so a
 * presenter can hand every call to a model unchanged. Results come back through IView, either as
 * SuccessFul with an int type and a payload or as Failed with a message string. The 33 constants
 * are distinct codes covering 1001 to 1033.
 */
package com.evmeza.contract.user;

import java.util.Map;

public class MainUser {
    /**
     * Each operation has one int code, and all codes fall between 1001 and 1033 with no gaps or
     * duplicates. Any code that picks a branch by comparing a type value against these constants
     * depends on them staying unique.
     */
    public static final int APIPERSONALDATA = 1001;
    public static final int APIPERINFO = 1002;
    public static final int APIIDENTIFY = 1003;
    public static final int APICERTIFICATIONQUALIFICATION = 1004;
    public static final int APIAUTHRECORD = 1005;
    public static final int APIAUTHCERTIFICATIONQUALIFICATION = 1006;
    public static final int APIAUTHDYNAMIC = 1007;
    public static final int APIISSUEDYNAMIC = 1008;
    public static final int APIAUTHALLDYNAMIC = 1009;
    public static final int APIHOMEPAGELIST = 1010;
    public static final int APIAPPOINTMENT = 1011;
    public static final int APIAPPOINTMENTCONFIRM = 1012;
    public static final int APIPERMYINFO = 1013;
    public static final int APIWALLETBALANCEGET = 1014;
    public static final int APIWALLETBALANCELIST = 1015;
    public static final int APIORDERLIST = 1016;
    public static final int APIORDERBALANCELIST = 1017;
    public static final int APIWALLETPASSWORDSET = 1018;
    public static final int APIFEEDBACK = 1019;
    public static final int APIVERIFYCURRENTPHONE = 1020;
    public static final int APIUSER = 1021;
    public static final int APICHANGEPHONE = 1022;
    public static final int APIAUTHRESETPASS = 1023;
    public static final int APIWALLETBANKCARDBIND = 1024;
    public static final int APIWALLETDRAWCASHGET = 1025;
    public static final int APIWALLETBALANCEDRAWCASH = 1026;
    public static final int APIWALLETDRAWCASHRECORD = 1027;
    public static final int APILOGINOUT = 1028;
    public static final int APICOLLECT = 1029;
    /**
     * APICANCELCOLLECT is 1033 even though it sits between 1029 and 1030, so the codes do not
     * follow declaration order. Nothing should compute a code from its position, and the next free
     * value is 1034.
     */
    public static final int APICANCELCOLLECT = 1033;
    public static final int APIPERSONALUPDATA = 1030;
    /**
     * These two mixed-case names belong to the same numbering as the all-caps ones. They
     * correspond to apiPerformanceAdd (1031) and apiPerformanceList (1032).
     */
    public static final int ApiPerformanceAdd = 1031;
    public static final int ApiPerformanceList = 1032;

    /**
     * Has the same method set as IModel, so a new operation must be added to both interfaces and
     * to every implementer. Each method returns void, and any result can only reach the caller
     * through the IView argument.
     */
    public interface Presenter{
        void apiPersonalData(Map<String, Object> map, IView iView);

        void apiPerinfo(Map<String, Object> map, IView iView);

        void apiCollect(Map<String, Object> map, IView iView);

        void apiCancelCollect(Map<String, Object> map, IView iView);

        void apiIdentify(Map<String, Object> map, IView iView);

        void apiCertificationqualification(Map<String, Object> map, IView iView);

        void apiAuthRecord(Map<String, Object> map, IView iView);

        void apiAuthCertificationqualification(Map<String, Object> map, IView iView);

        void apiAuthDynamic(Map<String, Object> map, IView iView);

        void apiIssuedynamic(Map<String, Object> map, IView iView);

        void apiAuthAllDynamic(Map<String, Object> map, IView iView);

        void apiHomepagelist(Map<String, Object> map, IView iView);

        void apiAppointment(Map<String, Object> map, IView iView);

        void apiAppointmentConfirm(Map<String, Object> map, IView iView);

        void apiPerMyInfo(Map<String, Object> map, IView iView);

        void apiWalletBalanceGet(Map<String, Object> map, IView iView);

        void apiWalletBalanceList(Map<String, Object> map, IView iView);

        void apiOrderList(Map<String, Object> map, IView iView);

        void apiOrderBalanceList(Map<String, Object> map, IView iView);

        void apiWalletPasswordSet(Map<String, Object> map, IView iView);

        void apiFeedback(Map<String, Object> map, IView iView);

        void apiVerifycurrentphone(Map<String, Object> map, IView iView);

        void apiUser(Map<String, Object> map, IView iView);

        void apiChangePhone(Map<String, Object> map, IView iView);

        void apiAuthResetpass(Map<String, Object> map, IView iView);

        void apiWalletBankCardBind(Map<String, Object> map, IView iView);

        void apiWalletDrawCashGet(Map<String, Object> map, IView iView);

        void apiWalletBalanceDrawCash(Map<String, Object> map, IView iView);

        void apiWalletDrawCashRecord(Map<String, Object> map, IView iView);

        void apiLoginout(Map<String, Object> map, IView iView);

        void apiPersonalUpData(Map<String, Object> map, IView iView);

        void apiPerformanceAdd(Map<String, Object> map, IView iView);

        void apiPerformanceList(Map<String, Object> map, IView iView);

    }

    /**
     * Mirrors Presenter method for method. An implementation is where the work for an operation
     * actually happens, and it reports back to the caller through the IView it is given.
     */
    public interface IModel{
        void apiPersonalData(Map<String, Object> map, IView iView);

        void apiPerinfo(Map<String, Object> map, IView iView);

        void apiCollect(Map<String, Object> map, IView iView);

        void apiCancelCollect(Map<String, Object> map, IView iView);

        void apiIdentify(Map<String, Object> map, IView iView);

        void apiCertificationqualification(Map<String, Object> map, IView iView);

        void apiAuthRecord(Map<String, Object> map, IView iView);

        void apiAuthCertificationqualification(Map<String, Object> map, IView iView);

        void apiAuthDynamic(Map<String, Object> map, IView iView);

        void apiIssuedynamic(Map<String, Object> map, IView iView);

        void apiAuthAllDynamic(Map<String, Object> map, IView iView);

        void apiHomepagelist(Map<String, Object> map, IView iView);

        void apiAppointment(Map<String, Object> map, IView iView);

        void apiAppointmentConfirm(Map<String, Object> map, IView iView);

        void apiPerMyInfo(Map<String, Object> map, IView iView);

        void apiWalletBalanceGet(Map<String, Object> map, IView iView);

        void apiWalletBalanceList(Map<String, Object> map, IView iView);

        void apiOrderList(Map<String, Object> map, IView iView);

        void apiOrderBalanceList(Map<String, Object> map, IView iView);

        void apiWalletPasswordSet(Map<String, Object> map, IView iView);

        void apiFeedback(Map<String, Object> map, IView iView);

        void apiVerifycurrentphone(Map<String, Object> map, IView iView);

        void apiUser(Map<String, Object> map, IView iView);

        void apiChangePhone(Map<String, Object> map, IView iView);

        void apiAuthResetpass(Map<String, Object> map, IView iView);

        void apiWalletBankCardBind(Map<String, Object> map, IView iView);

        void apiWalletDrawCashGet(Map<String, Object> map, IView iView);

        void apiWalletBalanceDrawCash(Map<String, Object> map, IView iView);

        void apiWalletDrawCashRecord(Map<String, Object> map, IView iView);

        void apiLoginout(Map<String, Object> map, IView iView);

        void apiPersonalUpData(Map<String, Object> map, IView iView);

        void apiPerformanceAdd(Map<String, Object> map, IView iView);

        void apiPerformanceList(Map<String, Object> map, IView iView);

    }


    /**
     * T is the payload type passed to SuccessFul. The int type parameter lets a single view that
     * starts several operations tell their successful results apart.
     */
    public interface IView<T>{
        void SuccessFul(int type, T o);
        /**
         * Failed receives only a message and no type code. A view that has several requests in
         * flight cannot tell from this call alone which one failed.
         */
        void Failed(String e);
    }
}
