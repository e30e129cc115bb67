package com.evmeza.ui.fragment.artist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evmeza.R;
import com.evmeza.bean.message.MessageNewBean;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.contract.message.MainMessage;
import com.evmeza.contract.message.MessagePresenter;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.SearchActivity;
import com.evmeza.ui.activity.message.MessageActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.fragment.artist.adapter.MyAdapter;
import com.evmeza.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistFragment extends Fragment implements MainMessage.IView<MessageNewBean>{
    private Unbinder unbinder;
    @BindView(R.id.sy_pj)
    ImageView syPj;
    @BindView(R.id.textHaadNum)
    TextView textHaadNum;
    @BindView(R.id.artistRecycle)
    GridView artistRecycle;
    private MyAdapter dynamicAdapter;
    private ArrayList<ArtistBean.DataBean> list = new ArrayList<ArtistBean.DataBean>();
    private int page = 1;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private LinearLayout linearNoNetWork;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.artist_fragment, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        ptrClassicFrameLayout = inflate.findViewById(R.id.ptrClassicFrameLayout);
        initView(inflate);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(list != null && list.size() != 0){
                    list.clear();
                    dynamicAdapter.notifyDataSetChanged();
                    page = 1;
                }
                setData();
                frame.refreshComplete();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                ptrClassicFrameLayout.loadMoreComplete(true);
                page++;
                setData();
            }
        });
        setData();
        return inflate;
    }

    @OnClick(R.id.sy_pj)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }

    public void setData() {
        UserPresenter userPresenter = new UserPresenter(getActivity());
        SharedPreferences user = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("access_token", user.getString("access_token",""));
        stringStringMap.put("page",page);
        stringStringMap.put("limit",20);
        userPresenter.apiHomepagelist(stringStringMap, new MainUser.IView() {
            @Override
            public void SuccessFul(int requestCode, Object data) {
                ArtistBean artistBean  = (ArtistBean) data;
                if(artistBean.getData() != null && artistBean.getData().size() > 0){
                    list.addAll(artistBean.getData());
                   dynamicAdapter.notifyDataSetChanged();
                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                }else{
                    ptrClassicFrameLayout.loadMoreComplete(false);
                }
            }

            @Override
            public void Failed(String error) {
                if (page > 1) page--;
                Log.e("ArtistFragment",error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences user = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        MessagePresenter messagePresenter = new MessagePresenter(getActivity());
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("access_token", user.getString("access_token",""));
        stringStringMap.put("userId", user.getString("userId",""));
        messagePresenter.messageIsNew(stringStringMap,this);

        if(!NetworkUtil.isConnected(getActivity())){
            linearNoNetWork.setVisibility(View.VISIBLE);
        }
    }
    public void initView(View inflate){
        linearNoNetWork = inflate.findViewById(R.id.linearNoNetWork);
        linearNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNetWork();
            }
        });
        dynamicAdapter = new MyAdapter(getActivity(), list);
        artistRecycle.setAdapter(dynamicAdapter);
        artistRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
            intent.putExtra("id",list.get(position).getId());
                getActivity().startActivity(intent);

            }
        });
        inflate.findViewById(R.id.relativeSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sousuo = new Intent(getActivity(), SearchActivity.class);
                sousuo.putExtra("type","1");
                startActivity(sousuo);
            }
        });
    }


    private void initNetWork() {
        if(!NetworkUtil.isConnected(getActivity())){
            linearNoNetWork.setVisibility(View.VISIBLE);
        }else{
            linearNoNetWork.setVisibility(View.GONE);
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    // Replaces the shown artists with the ones posted on the EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ArtistBean artistBean) {
        list.clear();
        list.addAll(artistBean.getData());
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void SuccessMessageFul(int requestCode, MessageNewBean data) {
        if(data.getData().getCount() > 0){
           textHaadNum.setVisibility(View.VISIBLE);
            textHaadNum.setText(data.getData().getCount()+"");
        }else{
            textHaadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void FailedMessage(String error) {

    }
}
