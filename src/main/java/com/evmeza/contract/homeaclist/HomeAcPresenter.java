/*
 * Presenter for the home announcement feature: each Presenter method hands its argument map and
 * view callback, unchanged, to the same-named method on the HomeAcModel that getModel() returns.
 * It adds no logic of its own. Results therefore come back when the model calls the IView
 * callback, not as return values, so callers must pass a live callback.
 */
package com.evmeza.contract.homeaclist;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;

import java.util.Map;

public class HomeAcPresenter extends BasePresenter<HomeAcModel> implements MainHomeAc.Presenter{

    /**
     * The context goes to BasePresenter, and bindModel reads it back through getContext(), so the
     * model is built with the presenter's context.
     */
    public HomeAcPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeAcModel bindModel() {
        return new HomeAcModel(getContext());
    }

    @Override
    public void announcementList(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().announcementList(args,callback);
    }

    @Override
    public void announcementGet(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().announcementGet(args,callback);
    }

    @Override
    public void apiIscansignup(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiIscansignup(args,callback);
    }

    @Override
    public void apiSignup(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiSignup(args,callback);
    }

    @Override
    public void apiAnnouncementMyList(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiAnnouncementMyList(args,callback);
    }

    @Override
    public void announcementInit(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().announcementInit(args,callback);
    }

    @Override
    public void apiDetailGet(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiDetailGet(args,callback);
    }

    @Override
    public void sendActivityInvitation(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().sendActivityInvitation(args,callback);
    }

    @Override
    public void getcancelactivityinfo(Map<String, Object> args, MainHomeAc.IView callback) {

        getModel().getcancelactivityinfo(args,callback);
    }

    @Override
    public void apiAnnouncementIsCanOperate(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiAnnouncementIsCanOperate(args,callback);
    }

    @Override
    public void apiInvitationList(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiInvitationList(args,callback);
    }

    @Override
    public void apiWaitJoinList(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiWaitJoinList(args,callback);
    }

    @Override
    public void apiPublishedList(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiPublishedList(args,callback);
    }

    @Override
    public void apiMyCollectList(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiMyCollectList(args,callback);
    }

    @Override
    public void apiCancelCollect(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiCancelCollect(args,callback);
    }

    @Override
    public void apiSaveDraft(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiSaveDraft(args,callback);
    }

    @Override
    public void apiUpdDraft(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiUpdDraft(args,callback);
    }

    @Override
    public void apiMyDraft(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiMyDraft(args,callback);
    }

    @Override
    public void apiGetDraft(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiGetDraft(args,callback);
    }

    @Override
    public void apiDelDraft(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiDelDraft(args,callback);
    }

    @Override
    public void apiAgreement(Map<String, Object> args, MainHomeAc.IView callback) {
        getModel().apiAgreement(args,callback);
    }
}
