/*
 * Shows a paged, pull-to-refresh list of announcements, optionally filtered by the id passed
 * through newInstance. Requests go through HomeAcPresenter with the current page. Results come
 * back either through SuccessFul, which appends to the list shared with ItemAcAdapter, or through
 * Failed, which rolls the page back. Pull-down clears the list and restarts at page 1, load-more
 * advances the page, and tapping a row opens NoticeDetailsActivity with that row's id. When no
 * filter id is set, an AnnouncementListBean posted on EventBus replaces the list wholesale.
 */
package com.evmeza.ui.fragment.announcement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.evmeza.R;
import com.evmeza.bean.homeaclist.AnnouncementListBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.event.SetIndexEvent;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
import com.evmeza.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemACFragment extends Fragment implements MainHomeAc.IView<AnnouncementListBean> {
    PtrClassicFrameLayout ptrClassicFrameLayout;
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Same list instance the adapter holds, so every change made here must be followed by a notify
     * call on acAdapter.
     */
    private ArrayList<AnnouncementListBean.DataBean> list = new ArrayList<>();
    private ItemAcAdapter acAdapter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Filter id; an empty string means no occupationParentId is sent and lets EventBus-posted
     * lists replace the content.
     */
    private String s = "";
    /**
     * 1-based page number sent with each request; refresh resets it, load-more increments it, and
     * Failed undoes an increment.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itemac, container, false);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        ptrClassicFrameLayout = view.findViewById(R.id.ptrClassicFrameLayout);
        // Binding must happen before initView, which uses rvList; ptrClassicFrameLayout has no
        // @BindView, so it is looked up by hand above.
        unbinder = ButterKnife.bind(this, view);
        initView();
        Bundle args = getArguments();
        // Without arguments no request is made and s stays empty.
        if (args != null) {
            s = args.getString("s");
            network(s);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        acAdapter = new ItemAcAdapter(list, getActivity());
        // The RecyclerView gets this wrapper rather than acAdapter, and item clicks are registered
        // on the wrapper.
        mAdapter = new RecyclerAdapterWithHF(acAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first means the page-1 results appended by SuccessFul start a fresh
                // list; refreshComplete runs right after the request is issued, not when the
                // response arrives.
                list.clear();
                acAdapter.notifyDataSetChanged();
                page = 1;
                network(s);
                frame.refreshComplete();
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page advances before the request; if it fails, Failed steps it back so the
                // next load-more asks for the same page again.
                ptrClassicFrameLayout.loadMoreComplete(true);
                page++;
                network(s);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(getActivity(), NoticeDetailsActivity.class);
                // The position indexes the shared list directly to pick the id passed to the
                // details screen.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the request from the stored token, the current page and a fixed limit of 20, for
     * example page=2, limit=20, plus occupationParentId only when s is not empty. A missing token
     * is sent as an empty string.
     */
    private void network(String s) {
        HomeAcPresenter presenter = new HomeAcPresenter(getActivity());
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("access_token", getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("access_token", ""));
        stringMap.put("page", page);
        stringMap.put("limit", 20);
        // Storing the argument keeps later refresh and load-more calls on the same filter.
        this.s = s;
        if (!s.equals("")) {
            stringMap.put("occupationParentId", s);
        }
        Log.e("http", stringMap.toString());
        presenter.announcementList(stringMap, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(AnnouncementListBean bean) {
        // Only the unfiltered fragment reacts, and it replaces the list rather than appending,
        // then posts SetIndexEvent(1).
        if (s.equals("")) {
            list.clear();
            list.addAll(bean.getData());
            acAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new SetIndexEvent(1));
        }
    }

    /**
     * Stores the filter id in the arguments so onCreateView can read it back and issue the first
     * request; pass an empty string for no filter.
     */
    public static ItemACFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        ItemACFragment fragment = new ItemACFragment();
        fragment.setArguments(args);
        Log.e("TAG", "接收数据" + s);
        return fragment;
    }


    @Override
    public void SuccessFul(int ac, AnnouncementListBean bean) {
        // A null or empty page means no more data, so load-more is switched off through
        // loadMoreComplete(false); a pull-down refresh turns it back on.
        if (bean.getData() != null && bean.getData().size() > 0) {
            list.addAll(bean.getData());
            acAdapter.notifyDataSetChanged();
        } else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }

    }

    @Override
    public void Failed(String message) {
        // Keeps the page at 1 or above, so a failed first request is simply retried at page 1.
        if (page > 1) page--;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Renders rows from the list handed in by the fragment, holding that same reference rather
     * than a copy.
     */
    public static class ItemAcAdapter extends RecyclerView.Adapter {
        private ArrayList<AnnouncementListBean.DataBean> list;
        private Context context;

        public ItemAcAdapter(ArrayList<AnnouncementListBean.DataBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_aclist, viewGroup, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            AnnouncementListBean.DataBean bean = list.get(i);
            holder.textName.setText(bean.getActivityName() + "招募" + bean.getOccupationName() + bean.getActivityNumber() + "名");
            BigDecimal activityEmolument = new BigDecimal(bean.getActivityEmolument());
            // The amount is divided by 100, so 15050 becomes 150.5; dividing by 100 always
            // terminates, so divide without a scale cannot throw here.
            holder.textNum.setText(activityEmolument.divide(new BigDecimal("100")) + "元/人");

            holder.textPersonnelRequirements.setText(bean.getActivityRequireDescription());
            // The label is shown only for publishType 1 and hidden otherwise; both branches are
            // needed because recycled holders keep their previous visibility.
            if (bean.getPublishType() == 1) {
                holder.tvTypeLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvTypeLabel.setVisibility(View.GONE);
            }
            // publisherType 1 gets one suffix, and every other value gets the other.
            if (bean.getPublisherType() == 1) {//个人
                holder.textSource.setText(bean.getPublisherName() + "(" + "个人" + ")");
            } else {
                holder.textSource.setText(bean.getPublisherName() + "(" + "公司" + ")");
            }
            // The avatar field is appended to a fixed base URL and loaded as a circular image.
            GlideUtil.loadCircleImage(context, "https://media-bucket.example/" + bean.getPublisherAvatar(), holder.imgHead);
            //时间算法
            getDay(bean.getActivityStartTime(), holder.textSurplusTime);


        }

        /**
         * Shows whole days until the start time, or whole hours when less than a day remains, and
         * clamps past times to zero. Integer division truncates toward zero: 30 hours ahead gives
         * 1 day, and 5 hours ahead gives 0 days, so 5 hours is shown. Two hours past also gives 0
         * days, then -2 hours, which is shown as 0 hours.
         */
        public void getDay(Long activityStartTime, TextView textSurplusTime) {
            int days = 0;
            Calendar calendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            long c1 = 0;
            long c2 = 0;
            try {
                calendar.setTime(new Date(System.currentTimeMillis()));// 现在时间

                calendar1.setTime(new Date(activityStartTime));// 开始时间
                c1 = calendar.getTime().getTime();
                c2 = calendar1.getTime().getTime();
                days = (int) ((c2 - c1) / (1000 * 3600 * 24));// 注意除以的数
                Log.e("time", days + "天数");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (days == 0) {
                int hou = (int) ((c2 - c1) / (1000 * 60 * 60));
                if (hou < 0) {
                    textSurplusTime.setText("还剩0小时");
                } else {
                    textSurplusTime.setText("还剩" + hou + "小时");
                }

            } else {
                if (days < 0) {
                    textSurplusTime.setText("还剩0天");
                } else {
                    textSurplusTime.setText("还剩" + days + "天");
                }

            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The generated ViewBinding class fills these fields when ButterKnife.bind runs in the
         * constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textName)
            TextView textName;
            @BindView(R.id.textNum)
            TextView textNum;
            @BindView(R.id.textPersonnelRequirements)
            TextView textPersonnelRequirements;
            @BindView(R.id.imgHead)
            ImageView imgHead;
            @BindView(R.id.textSource)
            TextView textSource;

            @BindView(R.id.tv_typeLabel)
            TextView tvTypeLabel;

            @BindView(R.id.textSurplusTime)//时间
            TextView textSurplusTime;

            public ViewHolder(@NonNull View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


}
