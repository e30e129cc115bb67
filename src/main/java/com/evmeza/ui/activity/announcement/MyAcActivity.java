/*
 * Shows the signed-in user's announcements in a pull-to-refresh list that loads 20 items per page,
 * and opens a details screen when a row is tapped. A delayed autoRefresh starts the first load. A
 * refresh resets page to 1 and clears the list, while load-more increments page, and both call
 * initView, which sends the request through the presenter. Responses come back to SuccessFul or
 * Failed, which append rows or undo the page step and then close the refresh. The activity's list
 * and userId are shared with the inner adapter, which picks each row's label, colour and countdown
 * from showStatus and from whether the user published the item.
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
import android.widget.Toast;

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
import com.evmeza.bean.homeaclist.MyAcBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyAcActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<MyAcBean>{
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * The same ArrayList is handed to ItemMyAcAdapter, so rows added or cleared here are what the
     * adapter shows after notifyDataSetChangedHF.
     */
    private ArrayList<MyAcBean.DataBean> list;
    /**
     * One-based page index sent with each request: 1 after a refresh, incremented by load-more and
     * stepped back by Failed.
     */
    private int page=1;
    /**
     * Set in initView from the "user" preferences before each request, so it is already set by the
     * time any row exists to be bound or clicked.
     */
    private String userId;
    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        list=new ArrayList<>();
        textTitle.setText("我的通告");
        ItemMyAcAdapter myAcAdapter=new ItemMyAcAdapter(list,MyAcActivity.this);
        mAdapter=new RecyclerAdapterWithHF(myAcAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(MyAcActivity.this,LinearLayoutManager.VERTICAL,false));
        rvList.setAdapter(mAdapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        // The Runnable runs on the UI thread after initCreate returns, so the PtrHandler set below
        // is in place when autoRefresh triggers onRefreshBegin and the first page loads.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is emptied before page is reset, so a refresh replaces the rows instead
                // of appending page 1 after the old ones.
                list.clear();
                mAdapter.notifyDataSetChangedHF();
                page=1;
                initView();
                // The refresh is completed when the response arrives, in SuccessFul or Failed.
                // Re-enables load-more, which an empty page switches off in SuccessFul.
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Marks that more can be loaded before the request is sent; an empty response
                // later turns this off through loadMoreComplete(false) in SuccessFul.
                ptrClassicFrameLayout.loadMoreComplete(true);
                page++;
                initView();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                // Publishers open details with type 10 for showStatus 1 to 3, and everyone else
                // gets type 20 for showStatus 1, 4, 5 or 6. Any other status does nothing, so a
                // non-publisher's row with status 7 is not opened.
                MyAcBean.DataBean dataBean=list.get(position);
                if (userId.equals(dataBean.getPublisherId())){
                    switch (dataBean.getShowStatus()){
                        case 1:
                            startJump(10,1,dataBean.getId());
                            break;
                        case 2:
                            startJump(10,2,dataBean.getId());
                            break;
                        case 3:
                            startJump(10,3,dataBean.getId());
                            break;
                    }
                }else {
                    switch (dataBean.getShowStatus()){
                        case 1:
                            startJump(20,1,dataBean.getId());
                            break;
                        case 4:
                            startJump(20,4,dataBean.getId());
                            break;
                        case 5:
                            startJump(20,5,dataBean.getId());
                            break;
                        case 6:
                            startJump(20,6,dataBean.getId());
                            break;
                    }
                }
            }
        });
    }
    /**
     * Passes type, state and id as extras that MyAcDetailsActivity reads to choose what to show.
     */
    private void startJump(int type,int state,String id) {
        Intent intent=new Intent(MyAcActivity.this,MyAcDetailsActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("state",state);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * Reads the access token and userId from the "user" preferences, using "" when a key is
     * absent, and asks for the current page with a limit of 20.
     */
    private void initView() {
        Map<String,Object> params=new HashMap<>();
        SharedPreferences sharedPreferences=getSharedPreferences("user",MODE_PRIVATE);
        params.put("access_token",sharedPreferences.getString("access_token",""));
        userId=sharedPreferences.getString("userId","");
        params.put("userId",userId);
        params.put("page",page);
        params.put("limit",20);
        // The reply is delivered to SuccessFul or Failed on this activity, since it is passed as
        // the view.
        presenter.apiAnnouncementMyList(params,this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_ac;
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessFul(int code, MyAcBean data) {
        // Null or empty data means the last page was passed, so load-more is switched off. A page
        // whose items all have showStatus 0 adds nothing yet leaves load-more on.
        if (data.getData()!=null&&data.getData().size()>0){
            for (int i=0;i<data.getData().size();i++){
                MyAcBean.DataBean dataBean=data.getData().get(i);
                // Items with showStatus 0 are dropped, so a page with statuses 0, 1 and 4 adds two
                // rows.
                if (dataBean.getShowStatus()!=0){
                    list.add(dataBean);
                }
            }
        }else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }
        mAdapter.notifyDataSetChangedHF();
        // The same callback serves load-more replies, so the refresh header is closed only when a
        // refresh is running.
        if (ptrClassicFrameLayout.isRefreshing()) ptrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void Failed(String error) {
        Toast.makeText(MyAcActivity.this,error,Toast.LENGTH_SHORT).show();
        // Steps back so the next load-more asks for the same page again; the guard keeps page at 1
        // or more after a failed refresh.
        if (page>1) page--;
        if (ptrClassicFrameLayout.isRefreshing()) ptrClassicFrameLayout.refreshComplete();
    }
    /**
     * Binds rows from the activity's list and reads the enclosing activity's userId to tell the
     * user's own announcements from others.
     */
    class ItemMyAcAdapter extends RecyclerView.Adapter{
        private ArrayList<MyAcBean.DataBean> list;
        private Context context;
        public ItemMyAcAdapter(ArrayList<MyAcBean.DataBean> list,Context context){
            this.list=list;
            this.context=context;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_myaclist,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            MyAcBean.DataBean dataBean=list.get(position);
            viewHolder.textSynopsis.setText(dataBean.getActivityName()+"招募"+dataBean.getOccupationName()+dataBean.getActivityNumber()+"名");
            viewHolder.textSource.setText(dataBean.getPublisherName());
            // For publishers the labels follow statuses 0 to 5, and for others statuses 1 and 4 to
            // 8. Unmatched statuses leave the previous text on the holder.
            if (userId.equals(dataBean.getPublisherId())){
                switch (dataBean.getShowStatus()) {
                    case 0:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "待发布",0);
                        break;
                    case 1:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "活动邀请中",0);
                        // The countdown runs to the start time while inviting, to the end time
                        // while running, and to the end time plus 14,400,000 ms (1000·60·60·4,
                        // four hours) while waiting for settlement.
                        getDay(System.currentTimeMillis(),dataBean.getActivityStartTime(),viewHolder.textSurplusTime);
                        break;
                    case 2:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "活动进行中",0);
                        getDay(System.currentTimeMillis(),dataBean.getActivityEndTime(),viewHolder.textSurplusTime);
                        break;
                    case 3:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "待结算",0);
                        getDay(System.currentTimeMillis(),dataBean.getActivityEndTime()+(1000*60*60*4),viewHolder.textSurplusTime);
                        break;
                    case 4:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "已结算",1);
                        break;
                    case 5:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "活动结束",1);
                }
            }else{
                switch (dataBean.getShowStatus()) {
                    case 1:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "已报名",0);
                        getDay(System.currentTimeMillis(),dataBean.getActivityStartTime(),viewHolder.textSurplusTime);
                        break;
                    case 4:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "待参加",0);
                        getDay(System.currentTimeMillis(),dataBean.getActivityStartTime(),viewHolder.textSurplusTime);
                        break;
                    case 5:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "活动进行中",0);
                        getDay(System.currentTimeMillis(),dataBean.getActivityEndTime(),viewHolder.textSurplusTime);
                        break;
                    case 6:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "待结算",0);
                        getDay(System.currentTimeMillis(),dataBean.getActivityEndTime()+(1000*60*60*4),viewHolder.textSurplusTime);
                        break;
                    case 7:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "已结算",1);
                        break;
                    case 8:
                        setTextColor(viewHolder.seeLinearLayout,viewHolder.textState, "活动结束",1);
                        break;
                }
            }
            // The avatar path is appended to a fixed base address and loaded as a circular image.
            GlideUtil.loadCircleImage(context,"https://assets.example/" + dataBean.getPublisherAvatar(),viewHolder.imgHead);
        }
        /**
         * A state of 0 gives the highlight colour and shows the countdown block; any other value
         * gives grey and hides it, which is why settled and ended rows skip getDay.
         */
        private void setTextColor(RelativeLayout seeLinearLayout,TextView textView,String text,int state){
            textView.setText(text);
            if (state == 0){
                textView.setTextColor(getResources().getColor(R.color.but_release));
                seeLinearLayout.setVisibility(View.VISIBLE);
            }else {
                textView.setTextColor(getResources().getColor(R.color.grey_color3));
                seeLinearLayout.setVisibility(View.GONE);
            }
        }
        // Shows the remaining days until end, or the remaining hours when less than a day is left.
        public void getDay(Long now, Long end,TextView textSurplusTime) {
            Calendar nowCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            long nowMillis = 0;
            long endMillis = 0;
            int spaceDays = 0;
            try {
                nowCal.setTime(new Date(now));
                endCal.setTime(new Date(end));
                nowMillis = nowCal.getTime().getTime();
                endMillis = endCal.getTime().getTime();
                long spaceMillisecond = endMillis - nowMillis;
                // Integer division truncates toward zero. A gap of 129,600,000 ms (1.5 days) gives
                // 1 day, and a gap of 10 hours gives 0 days, so the hour branch shows 36,000,000 /
                // 3,600,000 = 10 hours.
                spaceDays = (int) (spaceMillisecond / (1000 * 60 * 60 * 24));
                Log.e("time", spaceDays + "天数");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (spaceDays == 0) {
                int hour = (int) ((endMillis - nowMillis) / 60 / 60 / 1000);
                // An end already passed by less than a day still gives 0 days, so the negative
                // hour count is shown as 0 hours.
                if (hour < 0) {
                    textSurplusTime.setText("还剩0小时");
                } else {
                    textSurplusTime.setText("还剩" + hour + "小时");
                }
            } else {

                if (spaceDays < 0) {

                    textSurplusTime.setText("还剩0天");
                } else {
                    textSurplusTime.setText("还剩" + spaceDays + "天");
                }

            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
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
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the holder's fields from the row view using
                // MyAcActivity$ItemMyAcAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
