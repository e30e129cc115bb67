package com.evmeza.ui.fragment.dynamic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evmeza.R;
import com.evmeza.bean.message.MessageNewBean;
import com.evmeza.bean.user.DynamicAllBean;
import com.evmeza.contract.message.MainMessage;
import com.evmeza.contract.message.MessagePresenter;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.message.MessageActivity;
import com.evmeza.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicFragment extends Fragment  implements MainMessage.IView<MessageNewBean> {
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private DAdapter dynamicAdapter;
    private ArrayList<DynamicAllBean> list = new ArrayList<>();
    private int page = 1;
    private LinearLayout linearNoNetWork;
    @BindView(R.id.sy_pj)
    ImageView syPj;
    @BindView(R.id.textHaadNum)
    TextView textHaadNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_fragment,container,false);

        ptrClassicFrameLayout = view.findViewById(R.id.ptrClassicFrameLayout);
        unbinder = ButterKnife.bind(this, view);
        initView(view);

        setData();
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 刷新数据
                if (list != null && list.size() != 0) {
                    list.clear();
                    dynamicAdapter.notifyDataSetChanged();
                    page = 1;
                }
                setData();

                frame.refreshComplete();
                //防止加载更多状态无法重置，重新设置即可
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                ptrClassicFrameLayout.loadMoreComplete(true);
                // 加载更多
                page ++;
                setData();
            }
        });
        return view;
    }
    Unbinder unbinder;
    @OnClick(R.id.sy_pj)
    public void onViewClicked() {
        Intent intent = new Intent(DynamicFragment.this.getActivity(), MessageActivity.class);
        startActivity(intent);

    }
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        MessagePresenter messagePresenter = new MessagePresenter(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", sharedPreferences.getString("access_token",""));
        map.put("userId", sharedPreferences.getString("userId",""));
        messagePresenter.messageIsNew(map, this);
        if (!NetworkUtil.isConnected(getActivity())) {
            linearNoNetWork.setVisibility(View.VISIBLE);
        }
    }
    public void setData(){
        UserPresenter userPresenter = new UserPresenter(getActivity());
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("access_token", sharedPreferences.getString("access_token",""));
        map1.put("page",page);
        map1.put("limit",20);
        userPresenter.apiAuthAllDynamic(map1, new MainUser.IView() {
            @Override
            public void SuccessFul(int status, Object o) {
                String s = (String) o;
                JSONObject jsonObject = JSONObject.parseObject(s);
                if (jsonObject.getInteger("code")==0) {
                    if (jsonObject.getJSONArray("data") != null) {
                        if (jsonObject.getJSONArray("data").size() > 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonO = jsonArray.getJSONObject(i);
                                DynamicAllBean dynamicAllBean = new DynamicAllBean();
                                if (jsonO.getJSONObject("artisteDynamic")!=null){
                                    dynamicAllBean.setTime(jsonO.getString("time"));
                                    dynamicAllBean.setArtisteO(jsonO.getString("artisteO"));
                                    dynamicAllBean.setUserId(jsonO.getString("userId"));
                                    JSONObject jsonDynamic = jsonO.getJSONObject("artisteDynamic");
                                    dynamicAllBean.setOwnerAvatar(jsonDynamic.getString("ownerAvatar"));
                                    dynamicAllBean.setOwnerName(jsonDynamic.getString("ownerName"));
                                    dynamicAllBean.setTitle(jsonDynamic.getString("title"));
                                    JSONArray jsonArray1 = jsonDynamic.getJSONArray("photos");
                                    ArrayList<String> list1 = new ArrayList<>();
                                    if (jsonDynamic.getString("video")!=null&&!jsonDynamic.getString("video").equals("")){
                                        dynamicAllBean.setVideo(jsonDynamic.getString("video"));
                                        list1.add(jsonDynamic.getString("videoIndex"));
                                        dynamicAllBean.setB(true);
                                    }
                                    for (int j = 0; j < jsonArray1.size(); j++) {
                                        list1.add(jsonArray1.getString(j));
                                    }
                                    dynamicAllBean.setPhotos(list1);
                                    list.add(dynamicAllBean);
                                }else if (jsonO.getJSONObject("companydynamic")!=null){
                                    dynamicAllBean.setTime(jsonO.getString("time"));
                                    dynamicAllBean.setArtisteO(jsonO.getString("companyaddress"));
                                    dynamicAllBean.setUserId(jsonO.getString("userId"));
                                    JSONObject jsonDynamic = jsonO.getJSONObject("companydynamic");
                                    dynamicAllBean.setOwnerAvatar(jsonDynamic.getString("ownerAvatar"));
                                    dynamicAllBean.setOwnerName(jsonDynamic.getString("ownerName"));
                                    dynamicAllBean.setTitle(jsonDynamic.getString("title"));
                                    JSONArray jsonArray1 = jsonDynamic.getJSONArray("photos");
                                    ArrayList<String> list1 = new ArrayList<>();
                                    if (jsonDynamic.getString("video")!=null&&!jsonDynamic.getString("video").equals("")){
                                        dynamicAllBean.setVideo(jsonDynamic.getString("video"));
                                        list1.add(jsonDynamic.getString("videoIndex"));
                                        dynamicAllBean.setB(true);
                                    }
                                    for (int j = 0; j < jsonArray1.size(); j++) {
                                        list1.add(jsonArray1.getString(j));
                                    }
                                    dynamicAllBean.setPhotos(list1);
                                    list.add(dynamicAllBean);
                                }
                            }
                            dynamicAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void Failed(String result) {

            }
        });
    }
    @BindView(R.id.dynamicListView)
    ListView dynamicListView;
    public void initView(View view){
        linearNoNetWork = view.findViewById(R.id.linearNoNetWork);
        linearNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNetWork();
            }
        });
        dynamicAdapter = new DAdapter(getActivity(),list,getActivity());
        dynamicListView.setAdapter(dynamicAdapter);
    }

    private void initNetWork() {
        if (!NetworkUtil.isConnected(getActivity())) {
            linearNoNetWork.setVisibility(View.VISIBLE);
        } else {
            linearNoNetWork.setVisibility(View.GONE);
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void SuccessMessageFul(int status, MessageNewBean data) {
        if (data.getData().getCount()>0){
            textHaadNum.setVisibility(View.VISIBLE);
            textHaadNum.setText(""+data.getData().getCount());
        }else {
            textHaadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void FailedMessage(String result) {

    }
}
