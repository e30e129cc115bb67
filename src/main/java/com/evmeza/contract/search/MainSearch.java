/*
 * Declares the search contract: a view passes a parameter map and an IView to the Presenter, which
 * forwards them to the IModel. Results come back through SuccessMessageFul with a request code, or
 * through FailedMessage.
 */
package com.evmeza.contract.search;

import java.util.Map;

public class MainSearch {


    /**
     * Request codes returned as what, so a shared IView can tell which search request finished.
     * They share numeric values with the MainRelease codes, so a callback must not mix the two
     * sets.
     */
    public static final int  APIAUTHSEARCHARTIST=1001;

    public static final int  APISEARCHRECORD=1002;//历史记录

    public static final int APISEARCHHISTORYDEL=1003;//删除

    public static final int APIAUTHSEARCH=1004;//最新动态



    public interface IModel {

        void apiAuthSearchArtist(Map<String, Object> params, MainSearch.IView callBack);

        void apiAuthSearch(Map<String, Object> params, MainSearch.IView callBack);

        void apiSearchRecord(Map<String, Object> params, MainSearch.IView callBack);


        void apiSearchHistoryDel(Map<String, Object> params, MainSearch.IView callBack);

    }


    public interface IView<T> {

        void SuccessMessageFul(int what, T detail);

        void FailedMessage(String msg);
    }

    public interface Presenter {


        void apiAuthSearchArtist(Map<String, Object> params, MainSearch.IView callBack);

        void apiAuthSearch(Map<String, Object> params, MainSearch.IView callBack);

        void apiSearchRecord(Map<String, Object> params, MainSearch.IView callBack);


        void apiSearchHistoryDel(Map<String, Object> params, MainSearch.IView callBack);
    }
}
