/*
 * Shows the signed-in user's published activities in a pull-to-refresh list with load-more, and
 * opens a detail screen when a row is tapped. Refresh and load-more both call initView, which
 * reads the user id and token from the "user" preferences and asks the presenter for the list. The
 * reply arrives in SuccessFul or Failed. SuccessFul rebuilds pubList, which the activity and its
 * row adapter share as one list object, and then notifies the wrapping adapter mAdapter. The inner
 * adapter formats each row's publisher, synopsis, status label and a remaining-time countdown
 * chosen by the row's status.
 */
package com.evmeza.ui.activity.announcement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.homeaclist.PublishedListBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已发布列表
 */

public class PublishedListActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<PublishedListBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Wraps the row adapter. Change notifications go through its notifyDataSetChangedHF, and item
     * clicks are registered on it.
     */
    private RecyclerAdapterWithHF mAdapter;
    /**
     * This is the same list object handed to ItemPubListAdapter, so it is changed in place with
     * clear and add and never reassigned. Otherwise the adapter would keep showing the old list.
     */
    private List<PublishedListBean.DataBean> pubList;
    /**
     * Refilled from preferences on every request; it is an empty string when no user id is stored.
     */
    private String userId;
    private String TAG = "PublishedListActivity";

    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected void initCreate() {
        // Must run before textTitle or any other bound field is touched.
        ButterKnife.bind(this);
        textTitle.setText("已发布");
        pubList = new ArrayList<>();
        ItemPubListAdapter itemPubListAdapter = new ItemPubListAdapter(pubList, this);
        mAdapter = new RecyclerAdapterWithHF(itemPubListAdapter);
        final LinearLayoutManager mLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManger);
        rvList.setAdapter(mAdapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);    //设置支持加载更多

        // autoRefresh runs 100 ms later, after the refresh handler below has been set, and
        // triggers the first load through onRefreshBegin.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first lets the next reply replace the rows. SuccessFul replaces them
                // only when the reply has more shown entries than pubList, and after this clear
                // pubList holds zero.
                if (pubList != null && pubList.size() != 0) {
                    pubList.clear();
                    mAdapter.notifyDataSetChangedHF();
                }
                initView();
                frame.refreshComplete();
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });

        //设置加载更多监听
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests the same list again with no page parameter. Rows change only if the
                // reply now holds more shown entries; otherwise SuccessFul reports that there is
                // no more data.
                initView();
                // Marks this load-more as finished with more data possible; SuccessFul may later
                // mark it as having none.
                ptrClassicFrameLayout.loadMoreComplete(true);
            }
        });

        //设置条目点击事件
        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, final int position) {
                // Only statuses 1 to 3 open the detail screen, passing type 10, the row's id and
                // the status as state. A tap on a status 4 or 5 row does nothing, and status 0
                // rows never reach pubList.
                final Intent intent = new Intent(PublishedListActivity.this, MyAcDetailsActivity.class);
                intent.putExtra("type",10);
                intent.putExtra("id", pubList.get(position).getId());
                switch (pubList.get(position).getShowStatus()) {
                    case 1:
                        intent.putExtra("state", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("state", 2);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("state", 3);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView() {
        Map<String, Object> map = new HashMap<>();
        // The request map holds userId and access_token from the private "user" preferences, with
        // missing values sent as empty strings, plus publishFlag set to true.
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        userId = preferences.getString("userId", "");
        map.put("userId", userId);
        map.put("access_token", preferences.getString("access_token", ""));
        map.put("publishFlag", true);//true为活动发布列表
        // Passes this activity as the callback, so the result comes back in SuccessFul or Failed.
        presenter.apiPublishedList(map, this);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void SuccessFul(int where, PublishedListBean baseSerializableBeanModel) {
        // Rows are replaced only when the reply holds more non-zero-status entries than pubList
        // already has. Entries with status 0 are never added, so pubList can be shorter than the
        // reply. A null, empty or not-longer reply ends load-more with no more data.
        List<PublishedListBean.DataBean> data = baseSerializableBeanModel.getData();
        // Worked case: a reply of five entries, two of them with status 0, gives shownCount 3. If
        // pubList already holds 3, nothing is replaced and load-more is told there is no more
        // data.
        int shownCount = 0;
        if (data != null) {
            for (PublishedListBean.DataBean bean : data) {
                if (bean.getShowStatus() != 0) {
                    shownCount++;
                }
            }
        }
        if (data != null && baseSerializableBeanModel.getData().size() > 0 && shownCount > pubList.size()) {
            pubList.clear();
            for (int i = 0; i < baseSerializableBeanModel.getData().size(); i++) {
                PublishedListBean.DataBean dataBean = baseSerializableBeanModel.getData().get(i);
                if (dataBean.getShowStatus() != 0) {
                    pubList.add(dataBean);
                }
            }
        } else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }
        // Runs on both paths, so the list is redrawn even when nothing changed.
        mAdapter.notifyDataSetChangedHF();
    }

    @Override
    public void Failed(String errorMessage) {
        // Errors are only logged; pubList and the rows on screen stay as they were.
        Log.e(TAG, "Failed: :" + errorMessage);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_published_list;
    }

    /**
     * Row adapter over the shared pubList. It inflates rows from item_myaclist and reaches their
     * views through MyViewHolder.
     */
    class ItemPubListAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<PublishedListBean.DataBean> pubList;

        public ItemPubListAdapter(List<PublishedListBean.DataBean> pubList, Context context) {
            this.pubList = pubList;
            this.context = context;
        }

        //加载布局，
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            //直接就加载好布局，返回viewHolder
            View view = LayoutInflater.from(context).inflate(R.layout.item_myaclist, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        //绑定ViewHolder
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            PublishedListBean.DataBean dataBean = pubList.get(i);
            // The avatar path is appended to a fixed base address and drawn as a circle.
            GlideUtil.loadCircleImage(context, "https://media-bucket.example/" + dataBean.getPublisherAvatar(), myViewHolder.imgHead);
            myViewHolder.textSource.setText(dataBean.getPublisherName());
            myViewHolder.textSynopsis.setText(dataBean.getActivityName() + "招募" + dataBean.getOccupationName() + dataBean.getActivityNumber() + "名");
            // Default countdown to the start time. Statuses 1 to 3 overwrite it below with their
            // own deadline, while statuses 0, 4 and 5 keep this one.
            getDay(System.currentTimeMillis(), dataBean.getActivityStartTime(), myViewHolder.textSurplusTime);
            //活动状态，0-待发布，1-活动邀请中，2-活动进行中，3-待结算，4-已结算, 5-活动结束
            switch (dataBean.getShowStatus()) {
                case 0:
                    setTextColor(myViewHolder.seeLinearLayout, myViewHolder.textState, "待发布", 0);
                    break;
                case 1:
                    setTextColor(myViewHolder.seeLinearLayout, myViewHolder.textState, "活动邀请中", 0);
                    getDay(System.currentTimeMillis(),dataBean.getActivityStartTime(),myViewHolder.textSurplusTime);
                    break;
                case 2:
                    setTextColor(myViewHolder.seeLinearLayout, myViewHolder.textState, "活动进行中", 0);
                    getDay(System.currentTimeMillis(),dataBean.getActivityEndTime(),myViewHolder.textSurplusTime);
                    break;
                case 3:
                    setTextColor(myViewHolder.seeLinearLayout, myViewHolder.textState, "待结算", 0);
                    // The pending-settlement deadline is the end time plus 4 hours: 1000*60*60*4 =
                    // 14,400,000 ms.
                    getDay(System.currentTimeMillis(),dataBean.getActivityEndTime()+1000L*60L*60L*4L,myViewHolder.textSurplusTime);
                    break;
                case 4:
                    setTextColor(myViewHolder.seeLinearLayout, myViewHolder.textState, "已结算", 1);
                    break;
                case 5:
                    setTextColor(myViewHolder.seeLinearLayout, myViewHolder.textState, "活动结束", 1);
                    break;
            }


        }

        @Override
        public int getItemCount() {
            return pubList.size();
        }

        /**
         * Writes the time left until partakeTime into textView, in whole days or, when under a
         * day, in whole hours. Division truncates toward zero. 30 hours ahead gives 1 day
         * ("还剩1天"); 20 hours ahead gives 0 days and so 20 hours ("还剩20小时"). 5 hours past gives 0
         * days and -5 hours, shown as "还剩0小时"; 30 hours past gives -1 day, shown as "还剩0天".
         */
        public void getDay(Long currentTime, Long partakeTime, TextView textView) {
            int leftDay = 0;
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            long time1 = 0;
            long time2 = 0;
            try {
                c1.setTime(new Date(currentTime));
                c2.setTime(new Date(partakeTime));
                time1 = c1.getTime().getTime();
                time2 = c2.getTime().getTime();
                // 1000*3600*24 = 86,400,000 ms per day, which still fits in an int.
                long between_days = (time2 - time1) / (1000 * 3600 * 24);
                leftDay = (int) between_days;
                Log.e("time", leftDay + "天数");

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (leftDay == 0) {
                int hour = (int) ((time2 - time1) / (1000 * 3600));
                if (hour < 0) {
                    textView.setText("还剩0小时");
                } else {
                    textView.setText("还剩" + hour + "小时");
                }
            } else {
                if (leftDay < 0) {
                    textView.setText("还剩0天");
                } else {
                    textView.setText("还剩" + leftDay + "天");
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        //自定义的ViewHolder，减少findViewById调用次数
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgHead)
            ImageView imgHead;
            @BindView(R.id.textSource)
            TextView textSource;
            @BindView(R.id.textState)
            TextView textState;
            @BindView(R.id.textSynopsis)
            TextView textSynopsis;
            @BindView(R.id.textSurplusTime)
            TextView textSurplusTime;
            @BindView(R.id.seeLinearLayout)
            RelativeLayout seeLinearLayout;

            /**
             * Binds the six fields from the row view; a missing id fails here.
             */
            public MyViewHolder(@NonNull View viewItem) {
                super(viewItem);
                ButterKnife.bind(this, viewItem);
            }
        }

        /**
         * A color of 0 gives the but_release colour and shows seeLinearLayout. Any other value
         * gives grey and removes that layout from the row, as for statuses 4 and 5.
         */
        private void setTextColor(RelativeLayout relativeLayout, TextView textView, String status, int color) {
            textView.setText(status);
            if (color == 0) {
                textView.setTextColor(getResources().getColor(R.color.but_release));
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(getResources().getColor(R.color.grey_color3));
                relativeLayout.setVisibility(View.GONE);
            }
        }

    }
}
