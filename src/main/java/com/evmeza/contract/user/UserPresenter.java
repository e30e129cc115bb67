/*
 * Implements the contract's Presenter as a pure pass-through to a UserModel. BasePresenter
 * provides getContext() and getModel(), and bindModel builds the model from the presenter's
 * context. Every operation sends its parameter map and IView callback to the method of the same
 * name on getModel(), so both the request work and the SuccessFul or Failed callbacks are handled
 * by the model. The only addition is a log line in apiPerformanceAdd.
 */
package com.evmeza.contract.user;

import android.content.Context;
import android.util.Log;

import com.evmeza.base.presenter.BasePresenter;

import java.util.Map;

/**
 * Binding BasePresenter to UserModel gives getModel() a UserModel type, which is why each
 * forwarding call below compiles against the model's methods.
 */
public class UserPresenter extends BasePresenter<UserModel> implements MainUser.Presenter {
    /**
     * The context is passed on to BasePresenter. bindModel reads it back through getContext() when
     * it constructs the model.
     */
    public UserPresenter(Context context){super(context);}
    @Override
    public UserModel bindModel() {
        // A new UserModel is created on every call to this method.
        return new UserModel(getContext());
    }

    @Override
    public void apiPersonalData(Map<String, Object> map, MainUser.IView iView) {
        // This is the pattern for every method here: no validation and no copying. The same map
        // and iView references, null included, go straight to the model, and any exception the
        // model throws reaches the caller.
        getModel().apiPersonalData(map,iView);
    }

    @Override
    public void apiPerinfo(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiPerinfo(map,iView);
    }

    @Override
    public void apiCollect(Map<String, Object> map, MainUser.IView iView) {
        // Collect and cancel-collect are handled by separate model methods. Their codes are 1029
        // and 1033, which are not adjacent.
        getModel().apiCollect(map, iView);
    }

    @Override
    public void apiCancelCollect(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiCancelCollect(map, iView);
    }

    @Override
    public void apiIdentify(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiIdentify(map,iView);
    }

    @Override
    public void apiCertificationqualification(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiCertificationqualification(map,iView);
    }

    @Override
    public void apiAuthRecord(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAuthRecord(map,iView);
    }

    @Override
    public void apiAuthCertificationqualification(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAuthCertificationqualification(map,iView);
    }

    @Override
    public void apiAuthDynamic(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAuthDynamic(map,iView);
    }

    @Override
    public void apiIssuedynamic(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiIssuedynamic(map,iView);
    }

    @Override
    public void apiAuthAllDynamic(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAuthAllDynamic(map,iView);
    }

    @Override
    public void apiHomepagelist(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiHomepagelist(map, iView);
    }

    @Override
    public void apiAppointment(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAppointment(map, iView);
    }

    @Override
    public void apiAppointmentConfirm(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAppointmentConfirm(map, iView);
    }

    @Override
    public void apiPerMyInfo(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiPerMyInfo(map, iView);
    }

    @Override
    public void apiWalletBalanceGet(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiWalletBalanceGet(map, iView);
    }

    @Override
    public void apiWalletBalanceList(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiWalletBalanceList(map, iView);
    }

    @Override
    public void apiOrderList(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiOrderList(map, iView);
    }

    @Override
    public void apiOrderBalanceList(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiOrderBalanceList(map, iView);
    }

    @Override
    public void apiWalletPasswordSet(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiWalletPasswordSet(map, iView);
    }

    @Override
    public void apiFeedback(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiFeedback(map, iView);
    }

    @Override
    public void apiVerifycurrentphone(Map<String, Object> map, MainUser.IView iView) {
        // Verifying the current phone and changing the phone are two separate forwarded calls. Any
        // required order between them is left to the caller and the model.
        getModel().apiVerifycurrentphone(map, iView);
    }

    @Override
    public void apiUser(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiUser(map, iView);
    }

    @Override
    public void apiChangePhone(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiChangePhone(map, iView);
    }

    @Override
    public void apiAuthResetpass(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiAuthResetpass(map, iView);
    }

    @Override
    public void apiWalletBankCardBind(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiWalletBankCardBind(map, iView);
    }

    @Override
    public void apiWalletDrawCashGet(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiWalletDrawCashGet(map, iView);
    }

    @Override
    public void apiWalletBalanceDrawCash(Map<String, Object> map, MainUser.IView iView) {
        // Like every other method, a cash withdrawal passes its parameters through untouched. The
        // amount and any password in the map are not checked at this layer.
        getModel().apiWalletBalanceDrawCash(map, iView);
    }

    @Override
    public void apiWalletDrawCashRecord(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiWalletDrawCashRecord(map, iView);
    }

    @Override
    public void apiLoginout(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiLoginout(map, iView);
    }

    @Override
    public void apiPersonalUpData(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiPersonalUpData(map, iView);
    }

    @Override
    public void apiPerformanceAdd(Map<String, Object> map, MainUser.IView iView) {
        getModel().apiPerformanceAdd(map, iView);
        // This runs after the model call returns and logs at error level on every call, whatever
        // the outcome. It records only that the request was handed to the model, because success
        // or failure is reported later through iView.
        Log.e("apiPerformanceAdd","apiPerformanceAdd111");
    }

    @Override
    public void apiPerformanceList(Map<String, Object> map, MainUser.IView iView) {
        // Last of the forwards. Together they cover all 33 Presenter methods, one model call each.
        getModel().apiPerformanceList(map, iView);
    }
}
