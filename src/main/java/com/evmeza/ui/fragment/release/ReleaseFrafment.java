/*
 * Shows a two-option release menu inflated from my_popuwod. Each option first posts a
 * HideFragmentEvent with "0" on the default EventBus, then starts an activity: InitReleasActivity
 * for tgk, ReleaseDynamicsActivity for dtk. ButterKnife binds both LinearLayouts and the click
 * method in onCreateView and releases them in onDestroyView, and the unbinder field carries the
 * binding between those two calls.
 */
package com.evmeza.ui.fragment.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmeza.R;
import com.evmeza.event.HideFragmentEvent;
import com.evmeza.ui.activity.announcement.InitReleasActivity;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;

import org.greenrobot.eventbus.EventBus;

public class ReleaseFrafment extends Fragment {

    /**
     * Assigned in onCreateView and released in onDestroyView, one binding per created view.
     */
    Unbinder unbinder;


    @BindView(R.id.tgk)
    LinearLayout tgk;
    @BindView(R.id.dtk)
    LinearLayout dtk;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.my_popuwod, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets tgk and dtk to null and removes their click listeners, so the fragment
        // stops holding the destroyed view tree.
        unbinder.unbind();
    }


    /**
     * ButterKnife attaches one debounced listener to each of these ids, and both lead here.
     */
    @OnClick({R.id.tgk, R.id.dtk})
    public void onViewClicked(View view) {
        // There is no default branch, so a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.tgk:
                EventBus.getDefault().post(new HideFragmentEvent("0"));
                startActivity(new Intent(getActivity(), InitReleasActivity.class));

                break;
            case R.id.dtk:
                EventBus.getDefault().post(new HideFragmentEvent("0"));
                startActivity(new Intent(getActivity(), ReleaseDynamicsActivity.class));

                break;
        }
    }
}
