/*
 * Shows seven identical day labels in a RecyclerView as a single grid row with single selection,
 * and records the tapped position. onCreateView sets the content through data binding and then
 * builds the list; initCreate does nothing. A UserPresenter is created for this activity.
 */
package com.evmeza.ui.activity.person.interview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.evmeza.R;
import com.evmeza.base.recycleviewbase.BaseAdapter;
import com.evmeza.base.recycleviewbase.onItemClickListener;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.databinding.AaactivityInterviewBinding;
import com.evmeza.ui.activity.person.interview.delegate.WeekDelegate;

import java.util.ArrayList;
import java.util.List;

public class InterviewActivity extends BaseActivtiy<UserPresenter> {
    AaactivityInterviewBinding binding;
    public RecyclerView recyclerView;
    public List<String> datas;
    private BaseAdapter adapter;
    /**
     * Set from the click callback. It starts at 0, which matches the item checked at setup.
     */
    private int selectPosition;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Inflates bindLayout's layout as the content view and keeps the binding, so the
        // RecyclerView comes from binding.dayRecycleview.
        binding = DataBindingUtil.setContentView(activity, bindLayout());
        initRecycleview();
    }



    public void initRecycleview() {
        recyclerView = binding.dayRecycleview;
        // Seven entries with seven grid columns give exactly one row.
        datas = new ArrayList<>();
        datas.add("星期一");
        datas.add("星期一");
        datas.add("星期一");
        datas.add("星期一");
        datas.add("星期一");
        datas.add("星期一");
        datas.add("星期一");
        // WeekDelegate renders each label. Of the two callbacks, only the one that receives the
        // position updates selectPosition.
        adapter = new BaseAdapter(datas, new WeekDelegate(), new onItemClickListener() {
            @Override
            public void onClick(View view, Object o) {
                super.onClick(view, o);
            }

            @Override
            public void onClick(View view, Object o, int position) {
                // The position is stored before the adapter's default handling runs.
                selectPosition=position;
                super.onClick(view, o, position);
            }
        });
        // Selection is turned on and limited to one item before item 0 is checked, so the first
        // label starts out selected.
        adapter.setCanselect(true);
        adapter.setMaxselect(1);
        adapter.setItemChecked(0,true);
        // Seven spans in a vertical grid put each day in its own column.
        GridLayoutManager manager = new GridLayoutManager(activity, 7);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        //这一步禁用动画
        recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is attached last, after the layout manager and animator have been
        // configured.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initCreate() {
    }

    @Override
    public UserPresenter bindPresenter() {
        // The presenter is built with this activity as its view.
        return new UserPresenter(this);
    }
    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_interview;
    }
}
