/*
 * Presenter for the search contract that forwards each call, with its map and callback unchanged,
 * to the SearchModel from getModel(). bindModel builds that model from the presenter's context so
 * it can later raise the login prompt.
 */
package com.evmeza.contract.search;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchModel> implements MainSearch.Presenter {

    public SearchPresenter(Context context) {
        super(context);
    }

    @Override
    public SearchModel bindModel() {
        return new SearchModel(this.getContext());
    }

    @Override
    public void apiAuthSearchArtist(Map<String, Object> params, MainSearch.IView callBack) {
        this.getModel().apiAuthSearchArtist(params,callBack);
    }

    @Override
    public void apiAuthSearch(Map<String, Object> params, MainSearch.IView callBack) {
        this.getModel().apiAuthSearch(params,callBack);
    }

    @Override
    public void apiSearchRecord(Map<String, Object> params, MainSearch.IView callBack) {
        this.getModel().apiSearchRecord(params,callBack);
    }

    /**
     * Deletion is forwarded like the other calls; the model decides success from the response
     * code.
     */
    @Override
    public void apiSearchHistoryDel(Map<String, Object> params, MainSearch.IView callBack) {
        this.getModel().apiSearchHistoryDel(params,callBack);
    }
}
