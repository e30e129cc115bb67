/*
 * Forwards each of the five deposit requests unchanged to a BondModel built from the presenter's
 * context, so views talk only to this presenter and receive results through the IView they pass
 * in.
 */
package com.evmeza.contract.bond;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

import java.util.Map;

public class BondPresenter extends BasePresenter<BondModel> implements MainBond.Presenter {

    public BondPresenter(Context context) {
        super(context);
    }

    /**
     * Builds the model from the same context the presenter received; each forwarding method below
     * reaches it through getModel.
     */
    @Override
    public BondModel bindModel() {
        return new BondModel(getContext());
    }

    /**
     * No parameter checks happen here; the map and callback reach the model exactly as given.
     */
    @Override
    public void apiDepositBalance(Map<String, Object> params, MainBond.IView callBack) {
        getModel().apiDepositBalance(params, callBack);
    }

    @Override
    public void apiDepositIsCanWithdraw(Map<String, Object> params, MainBond.IView callBack) {
        getModel().apiDepositIsCanWithdraw(params, callBack);
    }

    @Override
    public void apiDepositWithdraw(Map<String, Object> params, MainBond.IView callBack) {
        getModel().apiDepositWithdraw(params, callBack);
    }

    @Override
    public void apiDepositCharge(Map<String, Object> params, MainBond.IView callBack) {
        getModel().apiDepositCharge(params, callBack);
    }

    @Override
    public void apiDepositDetailed(Map<String, Object> params, MainBond.IView callBack) {
        getModel().apiDepositDetailed(params, callBack);
    }
}
