/*
 * Shows the signed-in user's pending activity invitations as a pull-to-refresh list that also
 * offers load-more. Each refresh or load-more reads the token and user id from the "user"
 * preferences and asks the presenter for the whole list. Replies arrive in `SuccessFul`, which
 * refills the one list instance that the activity and the inner adapter share, then tells the
 * header/footer wrapper to redraw. Tapping a row opens the detail screen for that row's
 * announcement id.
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
import android.widget.LinearLayout;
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
import com.evmeza.bean.homeaclist.InvitationListBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are filled by `ButterKnife.bind` in `initCreate`, so they are null before
 * that call.
 */
public class WaitJionListActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<InvitationListBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private String TAG = "WaitJionListActivity";
    /**
     * This is the same list object the adapter reads. Clearing it or adding to it here changes
     * what the adapter shows, but only after a `notifyDataSetChangedHF` call.
     */
    private List<InvitationListBean.DataBean> waitList;
    private RecyclerAdapterWithHF mAdapter;
    private String userId;

    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_waitjion_list;
    }

    @Override
    protected void initCreate() {
        // This must run before any use of `textTitle`, `rvList` or `ptrClassicFrameLayout`,
        // because those fields are only assigned here.
        ButterKnife.bind(this);
        textTitle.setText("待参加");
        //初始化列表显示
        waitList = new ArrayList<>();
        // The inner adapter is wrapped by `RecyclerAdapterWithHF`. All notify calls and the
        // item-click listener therefore go through `mAdapter`, not through `adapter`.
        ItemWaitJListAdapter adapter = new ItemWaitJListAdapter(waitList, WaitJionListActivity.this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        //自动刷新
        ptrClassicFrameLayout.setLoadMoreEnable(true);    //开启加载更多
        // Posting the auto refresh 100 ms later lets the handlers registered below be set before
        // the first refresh fires. That refresh then runs `onRefreshBegin` and the first request.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The old rows are dropped before the new request. With an empty list, the size
                // check in `SuccessFul` accepts any non-empty reply.
                if (waitList != null && waitList.size() != 0)
                    waitList.clear();
                mAdapter.notifyDataSetChangedHF();
                initView();
                // The spinner is stopped right after the request is sent, not when the reply
                // arrives.
                frame.refreshComplete();
                ptrClassicFrameLayout.setLoadMoreEnable(true);  //重新设置能加载更多属性
            }
        });

        // Load-more sends the same full-list request as a refresh. `SuccessFul` decides whether
        // the reply holds anything new.
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                initView();
                // Passing true keeps load-more enabled until a reply with no extra rows calls
                // `loadMoreComplete(false)`.
                ptrClassicFrameLayout.loadMoreComplete(true);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(WaitJionListActivity.this, MyAcDetailsActivity.class);
                intent.putExtra("type", 20);
                intent.putExtra("state", 4);
                // The position indexes `waitList` directly. The type and state extras are fixed
                // values for this screen.
                intent.putExtra("id", waitList.get(position).getAnnouncementId());
                startActivity(intent);
            }
        });
    }

    /**
     * The name aside, this builds and sends the list request. Missing preference entries are sent
     * as empty strings, and `userId` is cached as a side effect.
     */
    private void initView() {
        //数据处理
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token", sp.getString("access_token", ""));
        userId = sp.getString("userId", "");
        map.put("userId", userId);
        presenter.apiWaitJoinList(map, this);
    }


    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessFul(int type, InvitationListBean bean) {
        // Rows are replaced only when the response holds more entries than waitList already does.
        // For example, with 10 rows shown, a response of 10 adds nothing and ends load-more. After
        // a refresh (0 rows), the same 10 are all added.
        if (bean.getData() != null && bean.getData().size() > 0 && (bean.getData().size() > waitList.size())) {
            waitList.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                InvitationListBean.DataBean dataBean = bean.getData().get(i);
                waitList.add(dataBean);
            }
        } else {
            // A reply that is empty, null or no longer than the current list turns load-more off.
            // A pull-to-refresh turns it back on.
            ptrClassicFrameLayout.loadMoreComplete(false);
        }
        // This runs in both branches, so a refresh that cleared the list and got an empty reply
        // shows an empty list.
        mAdapter.notifyDataSetChangedHF();
    }

    @Override
    public void Failed(String msg) {
        Log.e(TAG, "Failed: :" + msg);
    }

    /**
     * A non-static inner class that reads `invList`, which is the activity's `waitList`. It uses
     * `context` only to inflate rows.
     */
    class ItemWaitJListAdapter extends RecyclerView.Adapter {
        private List<InvitationListBean.DataBean> invList;
        private Context context;

        public ItemWaitJListAdapter(List<InvitationListBean.DataBean> invList, Context context) {
            this.invList = invList;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_list, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            InvitationListBean.DataBean dataBean = invList.get(position);

            viewHolder.tvPost.setText(dataBean.getOccupationName());
            // The amount is parsed as a number, divided by 100 and followed by a per-person unit.
            // For example, 2550 shows as 25.5 with the suffix.
            viewHolder.tvEmolument.setText((Double.parseDouble(dataBean.getActivityEmolument() + "")) / 100 + "元/人");
            viewHolder.tvSynopsis.setText(dataBean.getActivityName());
            viewHolder.tvDate.setText(dataBean.getCreateTime());
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, which is why the activity must notify after every
            // change to it.
            return invList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_post)
            TextView tvPost;
            @BindView(R.id.tv_emolument)
            TextView tvEmolument;
            @BindView(R.id.tv_duration)
            TextView tvDuration;
            @BindView(R.id.tv_synopsis)
            TextView tvSynopsis;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.ll_look)
            LinearLayout llLook;
            @BindView(R.id.seeLinearLayout)
            RelativeLayout seeLinearLayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
