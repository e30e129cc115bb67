/*
 * Holds one LiveData of BaseBean results for the staff authentication screen, so the value
 * survives configuration changes while the ViewModel lives.
 */
package com.evmeza.ui.activity.person.viewModel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.evmeza.ui.activity.person.bean.BaseBean;

public class StafAuthenticationViewModel extends ViewModel {

    public MutableLiveData<BaseBean<Object>> StafAuthenticationData = new MutableLiveData<>();

    public MutableLiveData<BaseBean<Object>> getStafAuthenticationData() {
        return StafAuthenticationData;
    }

    /**
     * Replacing the instance leaves observers on the old LiveData untouched, so they see no later
     * values.
     */
    public void setStafAuthenticationData(MutableLiveData<BaseBean<Object>> stafAuthenticationData) {
        StafAuthenticationData = stafAuthenticationData;
    }
}
