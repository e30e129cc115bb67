/*
 * Lists the user's deposit transactions page by page, with pull-to-refresh and load-more.
 * initCreate creates its own BondPresenter, attaches BondDetailedAdapter to list and requests page
 * 1 at once. The refresh and load-more handlers adjust page and call setData again. setData's
 * anonymous MainBond.IView appends each non-empty page or ends load-more, and undoes a page
 * increment on failure. The nested adapter turns each DepositDetailedBean.DataBean into a row with
 * a type label, a time and a signed amount.
 */
package com.evmeza.ui.activity.mywallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.bond.DepositDetailedBean;
import com.evmeza.contract.bond.BondPresenter;
import com.evmeza.contract.bond.MainBond;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BondDetailedActivity extends BaseActivtiy {

    @BindView(R.id.bondDetailedRecycle)
    ListView bondDetailedRecycle;
    @BindView(R.id.textTitle)
    TextView textTitle;
    private ArrayList<DepositDetailedBean.DataBean> list=new ArrayList<>();
    private BondDetailedAdapter adapter;
    /**
     * Requests go through this presenter, since bindPresenter returns null.
     */
    private BondPresenter bondPresenter;
    private int page=1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bond_detailed;
    }
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("活动保证金");
        bondPresenter = new BondPresenter(this);
        adapter = new BondDetailedAdapter(this,list);
        bondDetailedRecycle.setAdapter(adapter);
        // The first load is requested directly here rather than through autoRefresh.
        setData();
        ptrClassicFrameLayout = findViewById(R.id.ptrClassicFrameLayout);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears the rows and restarts from page 1. refreshComplete follows straight after
                // setData returns rather than waiting for the reply, and load-more is re-enabled
                // in case an empty page ended it.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                setData();


                frame.refreshComplete();

                ptrClassicFrameLayout.setLoadMoreEnable(true);

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The footer closes before the request is sent; an empty reply later calls
                // loadMoreComplete(false) to stop paging.
                ptrClassicFrameLayout.loadMoreComplete(true);
                page++;
                setData();
            }
        });
    }

    /**
     * Same request shape as the order list: credentials from the "user" preferences ("" when
     * missing), the current page, and a limit of "20".
     */
    private void setData() {
        Map<String ,Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user",MODE_PRIVATE);
        map.put("access_token",sharedPreferences.getString("access_token",""));
        map.put("userId", sharedPreferences.getString("userId",""));
        map.put("page",page);
        map.put("limit","20");
        bondPresenter.apiDepositDetailed(map, new MainBond.IView<DepositDetailedBean>() {
            @Override
            public void SuccessMessageFul(int code, DepositDetailedBean bean) {
                // Non-empty pages are appended to list, so 20 rows and then 20 more make 40; a
                // null or empty page ends load-more.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }else {
                    ptrClassicFrameLayout.loadMoreComplete(false);
                }
            }

            @Override
            public void FailedMessage(String msg) {
                // Rolls back the increment so the next load-more retries the same page; page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(BondDetailedActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // No base presenter is bound; all requests go through bondPresenter.
        return null;
    }


    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    class BondDetailedAdapter extends BaseAdapter{
        private Context context;
        private ArrayList<DepositDetailedBean.DataBean> mData;
        /**
         * mData is the same ArrayList as the activity's list, so getCount (which reads list) and
         * getView (which reads mData) see the same rows.
         */
        public BondDetailedAdapter(Context context, ArrayList<DepositDetailedBean.DataBean> list) {
            this.context=context;
            mData=list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and caches its five TextViews only when no row is being recycled; a
            // recycled row reuses the ViewHolder stored in its tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.item_bonddetailed,null);
                holder = new ViewHolder();
                holder.textName = convertView.findViewById(R.id.textName);
                holder.textAnnouncementName = convertView.findViewById(R.id.textAnnouncementName);
                holder.textPeopleName = convertView.findViewById(R.id.textPeopleName);
                holder.textTime = convertView.findViewById(R.id.textTime);
                holder.textMoney = convertView.findViewById(R.id.textMoney);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DepositDetailedBean.DataBean bean = mData.get(position);
            // streamType 0 and 2 hide the announcement and person lines; any other value shows
            // them, filled with the announcement name and the compensated person. Every branch
            // sets visibility, so a recycled row never keeps the previous row's state.
            if (bean.getDepositStream().getStreamType() == 0) {
                holder.textName.setText("充值");
                holder.textAnnouncementName.setVisibility(View.GONE);
                holder.textPeopleName.setVisibility(View.GONE);
            }else if (bean.getDepositStream().getStreamType() == 2){
                holder.textName.setText("退还");
                holder.textAnnouncementName.setVisibility(View.GONE);
                holder.textPeopleName.setVisibility(View.GONE);
            }else {
                holder.textName.setText("补偿");
                holder.textAnnouncementName.setVisibility(View.VISIBLE);
                holder.textPeopleName.setVisibility(View.VISIBLE);
                holder.textAnnouncementName.setText(bean.getDepositStream().getAnnouncementName());
                holder.textPeopleName.setText("补偿:"+bean.getCompensatedPerson());

            }
            // createTime is read as milliseconds since the epoch and formatted as yyyy-MM-dd HH:mm
            // in the default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
            holder.textTime.setText(formatter.format(new Date(bean.getDepositStream().getCreateTime())));
            // The amount goes through its string form into a BigDecimal, and the decimal point
            // moves two places left: 12345 becomes 123.45 and 5 becomes 0.05.
            BigDecimal bigDecimal = new BigDecimal(bean.getDepositStream().getAmount()+"");
            BigDecimal result = bigDecimal.movePointLeft(2);
            // fundDirection 1 prefixes "+" and 2 prefixes "-".
            if (bean.getDepositStream().getFundDirection()==1){
                holder.textMoney.setText("+"+result.toString());
            }else if (bean.getDepositStream().getFundDirection()==2){
                holder.textMoney.setText("-"+result.toString());
            }

            return convertView;
        }

        /**
         * Holds one row's views so getView skips findViewById when the row is reused.
         */
        class ViewHolder{
            TextView textName;
            TextView textAnnouncementName;
            TextView textPeopleName;
            TextView textTime;
            TextView textMoney;

        }
    }
}
