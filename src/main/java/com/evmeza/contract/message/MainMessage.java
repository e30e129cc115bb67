/*
 * Contract for the notification screen. Presenter and IModel declare the same four requests, each
 * taking a parameter map and an IView callback. The four int constants are the action codes
 * MessageModel passes to SuccessMessageFul on success.
 */
package com.evmeza.contract.message;

import java.util.Map;

public class MainMessage {

    public final static int messageMyList = 1001 ; //我的通知列表

    public final static int messageIsNew = 1002 ; //是否有新消息

    public final static int messageIndex = 1003 ;  //单条消息内容

    public final static int messageUpDateToRead = 1004 ;  //已读消息

    public interface IModel {

        void messageMyList(Map<String, Object> map, IView callback) ;

        void messageIsNew(Map<String, Object> map, IView callback) ;

        void messageIndex(Map<String, Object> map, IView callback) ;

        void messageUpDateToRead(Map<String, Object> map, IView callback) ;

    }

    /**
     * The method names differ from MainHomeAc.IView, so one class can implement both and still
     * tell the reused codes 1001 to 1004 apart by which method fires.
     */
    public interface IView<T> {

        void FailedMessage(String failed) ;

        void SuccessMessageFul(int Action, T data) ;

    }


    public interface Presenter {

        void messageMyList(Map<String, Object> map, IView callback) ;

        void messageIsNew(Map<String, Object> map, IView callback) ;

        void messageIndex(Map<String, Object> map, IView callback) ;

        void messageUpDateToRead(Map<String, Object> map, IView callback) ;

    }


}
