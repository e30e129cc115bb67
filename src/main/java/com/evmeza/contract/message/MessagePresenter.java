/*
 * Notification presenter that forwards each of the four MainMessage requests, unchanged, to the
 * MessageModel that getModel() returns. Results reach the view only through the IView callback.
 */
package com.evmeza.contract.message;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageModel> implements MainMessage.Presenter {


    public MessagePresenter(Context context) {
        super(context);
    }

    @Override
    public MessageModel bindModel() {
        return new MessageModel(getContext());
    }

    @Override
    public void messageMyList(Map<String, Object> args, MainMessage.IView callback) {
        getModel().messageMyList(args,callback);
    }

    @Override
    public void messageIsNew(Map<String, Object> args, MainMessage.IView callback) {
        getModel().messageIsNew(args,callback);
    }

    @Override
    public void messageIndex(Map<String, Object> args, MainMessage.IView callback) {
        getModel().messageIndex(args,callback);
    }

    @Override
    public void messageUpDateToRead(Map<String, Object> args, MainMessage.IView callback) {
        getModel().messageUpDateToRead(args,callback);
    }
}
