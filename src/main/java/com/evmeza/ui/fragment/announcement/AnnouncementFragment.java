package com.evmeza.ui.fragment.announcement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmeza.R;
import com.evmeza.bean.message.MessageNewBean;
import com.evmeza.bean.payment.OccupationBean;
import com.evmeza.contract.message.MainMessage;
import com.evmeza.contract.message.MessagePresenter;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.release.ReleasePresenter;
import com.evmeza.event.SetIndexEvent;
import com.evmeza.ui.activity.SearchActivity;
import com.evmeza.ui.activity.message.MessageActivity;
import com.evmeza.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncementFragment extends Fragment implements MainRelease.IView<OccupationBean>, MainMessage.IView<MessageNewBean> {
    Unbinder unbinder;

    @BindView(R.id.sy_pj)
    ImageView syPj;
    @BindView(R.id.acTabLayout)
    TabLayout acTabLayout;
    @BindView(R.id.acViewPager)
    ViewPager acViewPager;
    private ArrayList<Fragment> list_fragment;
    private ArrayList<String> list_id;
    private ArrayList<String> list_str;
    @BindView(R.id.textHaadNum)
    TextView textHaadNum;
    private LinearLayout linearNoNetWork;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.announcement_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView(view);
        initData();
        return view;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SetIndexEvent event){
        if (event.getTag()==1){
            acViewPager.setCurrentItem(0);
        }
    }

    private void initView(View view) {
        linearNoNetWork = view.findViewById(R.id.linearNoNetWork);
        linearNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initNetWork();
            }
        });
        view.findViewById(R.id.relativeSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        MessagePresenter messagePresenter = new MessagePresenter(getActivity());
        Map<String, Object> params = new HashMap<>();
        String token = prefs.getString("access_token", "");
        String userId = prefs.getString("userId", "");
        params.put("access_token", token);
        params.put("userId", userId);
        messagePresenter.messageIsNew(params, this);
        if (!NetworkUtil.isConnected(getActivity())) {
            linearNoNetWork.setVisibility(View.VISIBLE);
        }
    }
    private void initData() {
        list_fragment = new ArrayList<>();
        list_str = new ArrayList<>();
        list_id = new ArrayList<>();
        SharedPreferences prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        ReleasePresenter releasePresenter = new ReleasePresenter(getActivity());
        Map<String, Object> params = new HashMap<String, Object>();
        String token = prefs.getString("access_token", "");
        params.put("access_token", token);
        releasePresenter.occupationList(params, this);
    }

    private void initNetWork() {
        if (!NetworkUtil.isConnected(getActivity())) {
            linearNoNetWork.setVisibility(View.VISIBLE);
        } else {
            linearNoNetWork.setVisibility(View.GONE);
            initData();
        }
    }

    private void setData(List<OccupationBean.DataBean> data) {
        list_str.add("最新");
        for (int i = 0; i < data.size(); i++) {
            OccupationBean.DataBean dataBean = data.get(i);
            list_str.add(dataBean.getName());
        }
        list_id.add("");
        for (int i = 0; i < data.size(); i++) {
            list_id.add(data.get(i).getId());
        }
        for (int i = 0; i < list_str.size(); i++) {
            list_fragment.add(ItemACFragment.newInstance(list_id.get(i)));
            acTabLayout.newTab().setText(list_str.get(i));
        }
        if (isAdded()) {
            TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list_fragment, list_str);
            acViewPager.setAdapter(adapter);
            acViewPager.setOffscreenPageLimit(list_str.size());
            acTabLayout.setupWithViewPager(acViewPager);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.sy_pj)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @Override
    public void SuccessFul(int code, OccupationBean value) {
        if (value.getData() != null && value.getData().size() > 0) {
            setData(value.getData());
        }
    }

    @Override
    public void Failed(String value) {
        Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SuccessMessageFul(int code, MessageNewBean value) {
        if (value.getData().getCount() > 0) {
            textHaadNum.setVisibility(View.VISIBLE);
            textHaadNum.setText(value.getData().getCount() + "");
        } else {
            textHaadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void FailedMessage(String value) {

    }


    public static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }

}
