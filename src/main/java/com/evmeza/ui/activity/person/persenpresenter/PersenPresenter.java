/*
 * Presenter for the profile page; bindModel builds its PersenModel on the same context the
 * presenter was created with.
 */
package com.evmeza.ui.activity.person.persenpresenter;

import android.content.Context;

import com.evmeza.base.presenter.BasePresenter;
import com.evmeza.ui.activity.person.personmodel.PersenModel;

/**
 * 个人资料页presenter，model是PersenModel（PersonActivity只把它用作类型参数，不创建它）
 */
public class PersenPresenter extends BasePresenter<PersenModel> {

    public PersenPresenter(Context context) {
        super(context);
    }

    @Override
    public PersenModel bindModel() {
        return new PersenModel(getContext());
    }
}
