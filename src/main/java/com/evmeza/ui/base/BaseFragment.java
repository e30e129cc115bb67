/*
 * A base fragment that calls the subclass's injectPresenter hook from onCreate, right after the
 * framework's onCreate, so it runs before any view is created.
 */
package com.evmeza.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectPresenter();
    }

    protected abstract void injectPresenter();
}
