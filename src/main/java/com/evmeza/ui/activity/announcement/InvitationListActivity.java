/*
 * Shows the invitations for the user id stored in the "user" preferences, in a list that supports
 * pull-to-refresh and load-more. Both gestures call initView, which sends the token and user id to
 * HomeAcPresenter. Results come back through the SuccessFul and Failed view callbacks. The
 * activity and its inner ItemInvListAdapter share one invList object, wrapped by
 * RecyclerAdapterWithHF, so rows appear when invList is appended to and notifyDataSetChangedHF is
 * called. Tapping a row opens InvitationActivity for that row's announcement.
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
import com.evmeza.ui.activity.message.InvitationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationListActivity  extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<InvitationListBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private String TAG = InvitationListActivity.class.getSimpleName();
    private RecyclerAdapterWithHF mAdapter;
    //获取UserId
    private String userId;
    /**
     * The backing list, shared by reference with ItemInvListAdapter. It is cleared on refresh and
     * appended to in SuccessFul.
     */
    private List<InvitationListBean.DataBean> invList;

    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected void initCreate() {
        // Has to run before any @BindView field is used. It also wires the back icon to
        // onViewClicked.
        ButterKnife.bind(this);
        textTitle.setText("邀请列表");
        invList = new ArrayList<>();
        ItemInvListAdapter adapter = new ItemInvListAdapter(invList, this);
        // Every change notification in this class goes through this wrapper's
        // notifyDataSetChangedHF, not the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        // autoRefresh runs 100 ms later, after the handler below is registered. It then calls
        // onRefreshBegin, which sends the first request.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();// 自动刷新
            }
        }, 100);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Emptying the list first makes SuccessFul's size comparison start from zero, so
                // the whole response is appended, not just the entries past the old count.
                if (invList != null && invList.size() != 0) {
                    invList.clear();
                    mAdapter.notifyDataSetChangedHF();
                }
                initView();
                frame.refreshComplete();
                // Turns load-more back on, because SuccessFul turns it off with
                // loadMoreComplete(false) when a response adds nothing.
                ptrClassicFrameLayout.setLoadMoreEnable(true);

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Sends the same request as a refresh, with no page or offset. New rows are found
                // only when the response is longer than invList.
                initView();
                // Reports that more rows may follow. SuccessFul can still close load-more if the
                // response adds no entries.
                ptrClassicFrameLayout.loadMoreComplete(true);
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF recyclerAdapter, RecyclerView.ViewHolder viewHolder, final int position) {
                Intent intent = new Intent(InvitationListActivity.this, InvitationActivity.class);
                // position indexes invList directly, and the announcement id is passed under the
                // key "id".
                intent.putExtra("id",invList.get(position).getAnnouncementId());
                startActivity(intent);
            }
        });

    }

    private void initView() {
        Map<String, Object> map = new HashMap<>();
        // A missing token or user id is sent as an empty string. userId is also kept in its field.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token",sharedPreferences.getString("access_token", ""));
        userId = sharedPreferences.getString("userId", "");
        map.put("userId",userId);

        // Passes this activity as the view, so the result arrives in SuccessFul or Failed.
        presenter.apiInvitationList(map, this);
    }

    @OnClick({R.id.imgBack})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_invitation_list;
    }

    @Override
    public void SuccessFul(int method, InvitationListBean invitationListBean) {

        // Data is appended only when the response holds more entries than the list already has.
        // For example, with 10 rows shown, a 10-entry response adds nothing and load-more is
        // marked finished. A 12-entry response appends the 2 entries not yet shown, giving 12 rows.
        if(invitationListBean.getData() != null && invitationListBean.getData().size() > 0
                && invitationListBean.getData().size() > invList.size()){
            for (int i = invList.size(); i < invitationListBean.getData().size(); i++) {
                InvitationListBean.DataBean invi =  invitationListBean.getData().get(i);
                invList.add(invi);
            }
        }else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }
        mAdapter.notifyDataSetChangedHF();
    }

    @Override
    public void Failed(String msg) {
        // A failure is only logged, and the list and load-more state stay as they were.
        Log.e(TAG, "Failed: :"+msg );
    }


    /**
     * Reads the activity's invList by reference instead of copying it, so getItemCount always
     * reports the live size.
     */
    class ItemInvListAdapter extends RecyclerView.Adapter {
        private List<InvitationListBean.DataBean> invList;
        private Context context;

        public ItemInvListAdapter( List<InvitationListBean.DataBean> invL, Context context) {

            this.invList = invL;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_list, viewGroup, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            InvitationListBean.DataBean data = invList.get(i);
            myViewHolder.tvPost.setText(data.getOccupationName());
            // The stored amount is divided by 100 for display, so 15000 becomes 150.0元/天. Its
            // string form must parse as a number, or parseDouble throws.
            myViewHolder.tvEmolument.setText((Double.parseDouble(data.getActivityEmolument() + "") / 100) + "元/天");
            myViewHolder.tvSynopsis.setText(data.getActivityName());
            myViewHolder.tvDate.setText(data.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return invList.size();
        }
        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a recycled holder is reused only at the
            // same position.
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
                // Fills this holder's fields from its own row view through the holder binding
                // class.
                ButterKnife.bind(this,itemView);
            }
        }
    }


}
