/*
 * Lists the user's saved drafts from the presenter in a RecyclerView wrapped by
 * RecyclerAdapterWithHF. It reloads on every onResume and on pull-to-refresh. A tap opens
 * InitReleasActivity in update mode with the row's position, and the delete text sends the same
 * position to the server as "index". draftList is the one list that both the activity and the
 * inner adapter read, so changes to it show once notifyDataSetChangedHF runs. The deleting flag
 * allows only one delete request at a time.
 */
package com.evmeza.ui.activity.announcement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.user.MyDraftBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的草稿箱. 草稿按它在列表里的序号存取: 删除、打开编辑都传这个序号.
 */
public class MyDraftActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<MyDraftBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Wraps ItemDraftAdapter. Change notifications go through this wrapper's
     * notifyDataSetChangedHF.
     */
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Shared by reference with ItemDraftAdapter, so it must be changed in place and never
     * reassigned.
     */
    private List<MyDraftBean.DataBean> draftList = new ArrayList<>();
    /**
     * True while a delete request is pending. Both success and failure set it back to false.
     */
    private boolean deleting;

    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_draft;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("草稿箱");
        ItemDraftAdapter itemDraftAdapter = new ItemDraftAdapter(draftList, this);
        mAdapter = new RecyclerAdapterWithHF(itemDraftAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // initView only sends the request; the list changes later, in SuccessFul.
                initView();
                frame.refreshComplete();
            }
        });
        //点击草稿进入编辑, 带上草稿的序号
        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(MyDraftActivity.this, InitReleasActivity.class);
                // isUpdate 1 opens the editor for an existing draft rather than a new one.
                intent.putExtra("isUpdate", 1);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从编辑页回来时草稿可能已被修改, 每次回到本页都重新加载
        initView();
    }

    private void initView() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // publisherId is the user id from the "user" preferences. Missing values are sent as empty
        // strings.
        map.put("publisherId", preferences.getString("userId", ""));
        map.put("access_token", preferences.getString("access_token", ""));
        presenter.apiMyDraft(map, this);
    }

    /**
     * 删除草稿
     */
    private void deleteDraft(final int position) {
        // Drops taps on delete while an earlier request is still pending, so at most one delete
        // request is in flight.
        if (deleting) {
            return;
        }
        deleting = true;
        // The success handler removes this object from the list, not the entry at a position.
        final MyDraftBean.DataBean draft = draftList.get(position);
        Map<String, Object> map = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("publisherId", preferences.getString("userId", ""));
        map.put("access_token", preferences.getString("access_token", ""));
        // The server finds the draft by its position, so this index follows the order SuccessFul
        // loaded from the server.
        map.put("index", position);
        // Uses its own callback, so the result does not pass through the activity's list-loading
        // SuccessFul.
        presenter.apiDelDraft(map, new MainHomeAc.IView() {
            @Override
            public void SuccessFul(int code, Object data) {
                deleting = false;
                Toast.makeText(MyDraftActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // Removes the draft locally instead of reloading, so the drafts after it move down
                // by one. For example, deleting position 1 of 3 makes the old position 2 become 1.
                draftList.remove(draft);
                mAdapter.notifyDataSetChangedHF();
            }

            @Override
            public void Failed(String msg) {
                deleting = false;
                Toast.makeText(MyDraftActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessFul(int code, MyDraftBean bean) {
        // 整个列表换成服务器返回的草稿, 序号和服务器保持一致
        draftList.clear();
        // Null data leaves the list empty.
        if (bean.getData() != null) {
            draftList.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChangedHF();
    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws from the list it is given, which is draftList itself.
     */
    class ItemDraftAdapter extends RecyclerView.Adapter {
        private List<MyDraftBean.DataBean> list;
        private Context context;

        public ItemDraftAdapter(List<MyDraftBean.DataBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_draft, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            MyDraftBean.DataBean dataBean = list.get(position);
            // 草稿可以没有名称
            if (TextUtils.isEmpty(dataBean.getActivityName())) {
                viewHolder.textDraftName.setText("未命名草稿");
            } else {
                viewHolder.textDraftName.setText(dataBean.getActivityName());
            }
            // getCreateTime is read as epoch milliseconds and shown to the minute in the device's
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            viewHolder.textDraftTime.setText("保存时间: " + format.format(new Date(dataBean.getCreateTime())));
            viewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position this row had when it was bound.
                    deleteDraft(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textDraftName;
            TextView textDraftTime;
            TextView textDelete;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                textDraftName = itemView.findViewById(R.id.textDraftName);
                textDraftTime = itemView.findViewById(R.id.textDraftTime);
                textDelete = itemView.findViewById(R.id.textDelete);
            }
        }
    }
}
