/*
 * Shows one artiste's performance-experience entries in a paged RecyclerView, lets a tap on a
 * picture or video open a preview dialog, and offers a button that opens
 * AddPerformanceExperienceActivity. initView wires the button and builds the list and adapter.
 * fetchData asks setData for page 1 with the current field values. setData stores the ids, shows
 * or hides the button by myFlag, and calls UserPresenter.apiPerformanceList with a token from
 * shared preferences. Its callback parses the JSON and either replaces or appends adapter rows.
 * The page field is shared between setData and its callbacks: a Loadmore advances it before the
 * request and steps it back if the request does not succeed.
 */
package com.evmeza.ui.fragment;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evmeza.R;
import com.evmeza.base.recycleviewbase.BaseAdapter;
import com.evmeza.base.recycleviewbase.RecycleViewDivider;
import com.evmeza.base.recycleviewbase.onItemClickListener;
import com.evmeza.bean.performanceexperience.PerformanceexperienceData;
import com.evmeza.bean.performanceexperience.PerformanceexperienceRootBean;
import com.evmeza.bean.performanceexperience.PicBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.databinding.AafragmentPerformanCeexperienceBinding;
import com.evmeza.ui.activity.person.AddPerformanceExperienceActivity;
import com.evmeza.ui.base.LazyLoadFragment;
import com.evmeza.ui.dialog.PicPreviewDialog;
import com.evmeza.ui.dialog.VideoPreviewDialog;
import com.evmeza.ui.fragment.delegate.RecordListDelegate;
import com.evmeza.utils.json.ParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformanceExperienceFragment extends LazyLoadFragment<AafragmentPerformanCeexperienceBinding,ViewModel> {
    /**
     * Keys for the argument Bundle written by newInstance.
     */
    public static final String UserIdKey = "userId";
    public static final String ArtisteIdKey = "artisteId";
    public static final String MyFlagKey = "myFlag";

    String userId;
    String artisteId="";
    int myFlag;
    private PicPreviewDialog picPreviewDialog;
    private VideoPreviewDialog previewDialog;
    private BaseAdapter adapter;
    private RecyclerView recyclerView;
    List<PerformanceexperienceData> datas;
    /**
     * 1-based page sent to the server: reset to 1 by any refresh, raised by one per Loadmore, and
     * lowered again when that load fails.
     */
    private int page;
    /**
     * Values for setData's refreshtype; only Loadmore appends, and any other value, including
     * Refresh, is handled as a refresh.
     */
    public static final int Refresh = 100;
    public static final int Loadmore = 200;

    @Override
    protected int attachLayoutId() {
        return R.layout.aafragment_performan_ceexperience;
    }

    @Override
    protected void initData() throws NullPointerException {

    }
    /**
     * The button passes the current artisteId and userId fields as extras, read at click time, so
     * later setData calls change what is sent.
     */
    @Override
    protected void initView(View view) {
        ((AafragmentPerformanCeexperienceBinding)binding).sendExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getContext(), AddPerformanceExperienceActivity.class);
                intent.putExtra("artisteId",artisteId);
                intent.putExtra("userId",userId);
                Log.e("sendExperience","artisteId"+artisteId);
                Log.e("sendExperience","userId"+userId);
                startActivity(intent);
            }
        });
        initRecycleView();
    }
    /**
     * A no-argument overload, separate from the overridden initView(View); it does nothing.
     */
    public void initView() {

    }
    public static PerformanceExperienceFragment newInstance(String userId, String artisteId, int myFlag) {
        Bundle args = new Bundle();
        args.putString(ArtisteIdKey, artisteId);
        args.putString(UserIdKey, userId);
        args.putInt(MyFlagKey, myFlag);
        PerformanceExperienceFragment fragment = new PerformanceExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public void initRecycleView() {
        // A fresh list is handed to BaseAdapter each time this runs; rows then change through
        // adapter.replaceAll and addeAll.
        datas=new ArrayList<>();
        recyclerView = ((AafragmentPerformanCeexperienceBinding)binding).dynamicListView;
        RecordListDelegate usagerecordListDelegate = new RecordListDelegate();
        usagerecordListDelegate.setPicOnClickListener(new RecordListDelegate.PicOnClickListener() {
            @Override
            public void onClick(PicBean bean) {
                // Type 200 opens the picture dialog, and every other type is treated as a video.
                if (bean.getType()==200){
                    if (!TextUtils.isEmpty(bean.getPicUrl())){
                        // The picture dialog is built once and reused; later taps only swap its
                        // URL through setArguments.
                        if (picPreviewDialog==null){
                            picPreviewDialog=PicPreviewDialog.newInstance("https://media.example/"+bean.getPicUrl());
                        }else {
                            picPreviewDialog.setArguments("https://media.example/"+bean.getPicUrl());
                        }
                        // FragmentManager rejects showing a fragment that is already added, so a
                        // tap while the dialog is up is ignored.
                        if (!picPreviewDialog.isAdded()&&!picPreviewDialog.isVisible()&&!picPreviewDialog.isRemoving()){
                            picPreviewDialog.show(getFragmentManager(),"picPreviewDialog");
                        }
                    }
                }else {
                    // The video dialog is rebuilt whenever it is not showing, because newInstance
                    // is its only way to receive URLs; a tap while it is up keeps the current one.
                    if (previewDialog==null||!previewDialog.isAdded()){
                        previewDialog=VideoPreviewDialog.newInstance("https://media.example/"+bean.getVideoUrl(),"https://media.example/"+bean.getPicUrl());
                    }
                    if (!previewDialog.isAdded()&&!previewDialog.isVisible()&&!previewDialog.isRemoving()){
                        previewDialog.show(getFragmentManager(),"previewDialog");
                    }
                }

            }
        });
        adapter = new BaseAdapter<PerformanceexperienceData>(datas, usagerecordListDelegate, new onItemClickListener() {
            @Override
            public void onClick(View view, Object data) {
                super.onClick(view, data);

            }
        });
        // Adds a divider of size 1 in grey_200 between vertical rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.grey_200)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void fetchData() {
        Log.e("fetchData","PerformanceExperienceFragment");

        // Always a refresh, using whatever userId, artisteId and myFlag were last stored through
        // setData2 or setData.
        setData(userId, artisteId,myFlag,Refresh);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setData2(String userId, String artisteId, int myFlag) {
        this.userId=userId;
        this.artisteId=artisteId;
        this.myFlag=myFlag;
    }
    /**
     * Example: with page 3, Loadmore sends page 4 and falls back to 3 on failure; any other
     * refreshtype sends page 1.
     */
    public void setData(String userId, String artisteId, int myFlag,int refreshtype) {
        if (refreshtype==Loadmore) {
            page++;
        } else {
            page=1;
        }
        this.userId=userId;
        this.artisteId=artisteId;
        this.myFlag=myFlag;
        // myFlag 0 hides the add button; any other value shows it.
        if (myFlag==0){
            ((AafragmentPerformanCeexperienceBinding)binding).sendExperience.setVisibility(View.GONE);
        }else {
            ((AafragmentPerformanCeexperienceBinding)binding).sendExperience.setVisibility(View.VISIBLE);
        }
        Log.e("myFlag","myFlag"+myFlag);
        Log.e("artisteId","artisteId"+artisteId);
        Log.e("artisteId","artisteId"+artisteId);
        UserPresenter userPresenter=new UserPresenter(getContext());
        Map<String, Object> params = new HashMap<>();
        // Needs the fragment attached, since getActivity() is dereferenced; a missing token is
        // sent as an empty string.
        SharedPreferences prefs =getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String token = prefs.getString("access_token", "");
        params.put("access_token",token);
        params.put("artisteId",artisteId);
        params.put("page",page);
        // Twenty entries per page.
        params.put("limit",20);
        userPresenter.apiPerformanceList(params, new MainUser.IView() {
            @Override
            public void SuccessFul(int code, Object value) {
                // Expects the presenter to deliver the raw response as a String; any other type
                // throws ClassCastException here.
                String s=(String)value;
                PerformanceexperienceRootBean bean= ParseUtil.parseObject(s,PerformanceexperienceRootBean.class);
                // Code 0 is the only case handled as success.
                if (bean.getCode()==0){
                    List<PerformanceexperienceData> data=bean.getData();
                    // On refresh a non-null list replaces the rows even when it is empty, which
                    // clears the list; on Loadmore an empty page leaves the rows unchanged.
                    if (data!=null&&(data.size()>0||refreshtype!=Loadmore)){
                        if (refreshtype==Loadmore){
                            adapter.addeAll(data);
                        }else{
                            adapter.replaceAll(data);
                        }
                    }
                }else if (refreshtype==Loadmore){
                    // A non-zero code on Loadmore steps page back, so the next Loadmore asks for
                    // the same page again.
                    page--;
                }
                Log.e("SuccessFul","page"+code);
                Log.e("SuccessFul","page"+page);
                Log.e("SuccessFul","SuccessFul"+s);
            }

            @Override
            public void Failed(String value) {
                // Only Loadmore steps back; a refresh stays at page 1.
                if (refreshtype==Loadmore){
                    page--;
                }
            }
        });
    }
}
