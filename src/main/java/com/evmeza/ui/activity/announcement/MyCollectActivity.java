/*
 * Shows the user's collected entries, each tied to a target user, in a pull-to-refresh list with
 * load-more. Tapping a row opens that user's page, and a row's cancel control removes the entry.
 * initCreate builds the list, wraps the row adapter for the refresh frame and starts a refresh.
 * Refresh and load-more both call initView, which sends one request built from stored preferences;
 * the reply comes back through SuccessFul or Failed. The activity's mycollList and the row
 * adapter's mycList are one list object, so appends after a reply and removals after a cancel both
 * change what the adapters show.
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
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.user.MyCollectBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.utils.GlideUtil;
import com.evmeza.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<MyCollectBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rv_list)
    SlideRecyclerView rvList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    // 上拉加载 下拉刷新框架
    private RecyclerAdapterWithHF mAdapter;

    /**
     * The single backing list for the screen. The row adapter holds this same reference, so it
     * must not be replaced with a new list after initCreate.
     */
    private List<MyCollectBean.DataBean> mycollList;

    /**
     * Re-read from preferences on each initView call; it is an empty string when no id is stored.
     */
    private String userId;

    private String TAG = "MyCollectActivity";

    /**
     * The presenter made here is used by initView and by the cancel listener inside the row
     * adapter.
     */
    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    /**
     * Views are bound first, and the list and adapters are built before the handlers that use
     * them. The auto-refresh is posted 100 ms later, so it starts after this method returns.
     */
    @Override
    protected void initCreate() {

        ButterKnife.bind(this); //绑定ButterKnife
        textTitle.setText("我的收藏");
        rvList.setNestedScrollingEnabled(false);

        mycollList = new ArrayList<>();
        // The row adapter gets mycollList itself, and the wrapper around it carries item clicks
        // and notifyDataSetChangedHF.
        ItemMycListAdapter adapter = new ItemMycListAdapter(mycollList,this);
        mAdapter = new RecyclerAdapterWithHF(adapter);

        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvList.setAdapter(mAdapter);

        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                //自动刷新数据方法
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler()  {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first lets SuccessFul append from index 0. Without it, a list of 10 and
                // a reply of 10 would append nothing.
                if (mycollList != null && mycollList.size() != 0) {
                    mycollList.clear();
                    mAdapter.notifyDataSetChangedHF();
                }
                initView();
                // refreshComplete runs as soon as the request is sent, not when the reply arrives;
                // the list fills in later from SuccessFul.
                frame.refreshComplete();
                // Re-enables load-more, which SuccessFul turns off when a reply adds no items.
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Sends the same request as a refresh, with no page value, so only the reply's
                // items beyond the current list size get appended.
                initView();

                // Marks more data as available right away; SuccessFul later calls
                // loadMoreComplete(false) if the reply added nothing.
                ptrClassicFrameLayout.loadMoreComplete(true);   //设置全部加载完毕时使用的参数为false。true表示还有数据
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

                // position indexes mycollList directly, in the same order as the row adapter.
                Intent intent = new Intent(MyCollectActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("id", mycollList.get(position).getTargetUserId());
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the request map from the "user" preferences on every call, using empty strings for
     * missing keys and publishFlag true. It passes this activity as the callback, so the reply
     * lands in SuccessFul or Failed.
     */
    private void initView() {
        Map<String,Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        map.put("userId", userId);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("publishFlag", true);
        presenter.apiMyCollectList(map, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_mycollect_list;
    }


    /**
     * The binding class routes back-image clicks here, and this closes the screen.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessFul(int code, MyCollectBean o) {
        // Appends only when the response holds more items than the list. If the list holds 10, a
        // reply of 12 appends the last 2, for 12 in total. A reply of 10 or fewer, or null or empty
        // data, appends nothing and ends load-more.
        if ( o.getData() != null && o.getData().size() > 0 && o.getData().size() > mycollList.size() ) {
            for (int i = mycollList.size(); i < o.getData().size(); i++) {
                MyCollectBean.DataBean data = o.getData().get(i);
                mycollList.add(data);
            }
        } else {
            ptrClassicFrameLayout.loadMoreComplete(false); //false表示加载结束
        }
        // The wrapper is notified in both branches, so the list redraws even when nothing was
        // appended.
        mAdapter.notifyDataSetChangedHF();

    }

    /**
     * Only logs the message. The list keeps what it holds, and load-more is left as it was.
     */
    @Override
    public void Failed(String message) {
        Log.e( TAG,"Failed: :" + message);
    }

    /**
     * An inner class, so a row's cancel listener can reach the activity's presenter, preferences,
     * TAG and rvList.
     */
    class ItemMycListAdapter extends RecyclerView.Adapter {

        private List<MyCollectBean.DataBean> mycList;

        private Context context;


        /**
         * mycList is kept by reference and is the activity's mycollList.
         */
        public ItemMycListAdapter(List<MyCollectBean.DataBean> mycList, Context context) {
            this.mycList = mycList;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates the row with attachToRoot false, and the holder's constructor fills its
            // fields.
            View viewHolder = LayoutInflater.from(context).inflate(R.layout.item_mycollect_list,parent,false);

            return new MyViewHolder(viewHolder);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            MyViewHolder viewHolder = (MyViewHolder) holder;
            // The cancel listener below captures dataBean, so the removal targets this item even
            // if positions shift before the reply arrives.
            MyCollectBean.DataBean dataBean = mycList.get(position);

            // 给用户头像赋值
            GlideUtil.loadCircleImage(context, "https://images.example/" + dataBean.getAvatar(), viewHolder.imgHead);

            //艺人名称
            viewHolder.tvArtistName.setText(dataBean.getName());

            // Occupation names are split on single spaces, so "A B" fills the first two tags. An
            // empty name skips this block. Tags are hidden first, then made visible here as needed.
            viewHolder.tvOccupationOne.setVisibility(View.GONE);
            viewHolder.tvOccupationTwo.setVisibility(View.GONE);
            viewHolder.tvOccupationThree.setVisibility(View.GONE);
            viewHolder.tvOccupationFour.setVisibility(View.GONE);
            if (!"".equals(dataBean.getOccupationName())) {
                // The switch uses split.length rather than i, so every pass sets the same tags.
                // Only lengths 1 to 4 are handled: "A B C D E" gives 5 and leaves all tags hidden,
                // and "A  B" with two spaces gives 3 with an empty middle tag.
                String[] split = dataBean.getOccupationName().split(" ");
                for (int i = 0; i < split.length; i++) {
                    switch (split.length) {
                        case 1:
                            viewHolder.tvOccupationOne.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationOne.setText(split[0]);
                            break;
                        case 2:
                            viewHolder.tvOccupationOne.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationOne.setText(split[0]);
                            viewHolder.tvOccupationTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationTwo.setText(split[1]);
                            break;
                        case 3:
                            viewHolder.tvOccupationOne.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationOne.setText(split[0]);
                            viewHolder.tvOccupationTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationTwo.setText(split[1]);
                            viewHolder.tvOccupationThree.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationThree.setText(split[2]);
                            break;
                        case 4:
                            viewHolder.tvOccupationOne.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationOne.setText(split[0]);
                            viewHolder.tvOccupationTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationTwo.setText(split[1]);
                            viewHolder.tvOccupationThree.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationThree.setText(split[2]);
                            viewHolder.tvOccupationFour.setVisibility(View.VISIBLE);
                            viewHolder.tvOccupationFour.setText(split[3]);

                            break;
                    }
                }
            }

            // Access token and user id are read from preferences at click time. The row removed on
            // success is the item bound to this holder.
            viewHolder.llCancelCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request carries the stored token and user id plus this row's
                    // targetUserId.
                    Map<String, Object> map = new HashMap<>();
                    SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
                    map.put("access_token", user.getString("access_token", ""));
                    map.put("userId", user.getString("userId", ""));
                    map.put("targetUserId", dataBean.getTargetUserId());
                    // A separate callback handles this single reply, so the activity's own
                    // SuccessFul, which appends list data, is not involved.
                    presenter.apiCancelCollect(map, new MainHomeAc.IView() {
                        @Override
                        public void SuccessFul(int code, Object o) {
                            CodeBean codeBean = (CodeBean) o;
                            // Removes the item by object from the shared list, then notifies this
                            // row adapter directly rather than the wrapper.
                            mycList.remove(dataBean);
                            ItemMycListAdapter.this.notifyDataSetChanged();

                            // Closes the list's swipe menu once the row is gone.
                            rvList.closeMenu();
                        }

                        @Override
                        public void Failed(String message) {
                            // On failure the row is not removed and closeMenu is not called.
                            Log.e( TAG,"Failed: "+ message);
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return mycList.size();
        }

        /**
         * Returning the position gives each row its own view type, so RecyclerView reuses a holder
         * only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * The holder's fields are filled by ButterKnife.bind(this, itemView) in the constructor,
         * through MyCollectActivity$ItemMycListAdapter$MyViewHolder_ViewBinding.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgHead)
            ImageView imgHead;
            @BindView(R.id.tv_artistName)
            TextView tvArtistName;
            @BindView(R.id.tv_occupation_one)
            TextView tvOccupationOne;
            @BindView(R.id.tv_occupation_two)
            TextView tvOccupationTwo;
            @BindView(R.id.tv_occupation_three)
            TextView tvOccupationThree;
            @BindView(R.id.tv_occupation_four)
            TextView tvOccupationFour;
            @BindView(R.id.ll_occupation)
            LinearLayout llOccupation;
            @BindView(R.id.ll_cancelCollect)
            LinearLayout llCancelCollect;
            @BindView(R.id.rl_collect_info)
            RelativeLayout rlCollectInfo;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this,itemView);
            }
        }
    }

}
