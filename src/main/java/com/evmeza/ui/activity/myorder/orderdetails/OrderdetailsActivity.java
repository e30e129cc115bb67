/*
 * Shows one order's payment and refund records as a paged list with pull-to-refresh and load-more.
 * initCreate binds the views, attaches an adapter that shares the list field, and requests the
 * first page. Refresh resets the page to 1 and load-more advances it; both then call setData,
 * which sends the stored credentials, the page and the announcementId intent extra to the
 * presenter. SuccessFul appends each non-empty page and fills the header from its first record. An
 * empty page turns load-more off, and Failed steps the page counter back. The inner adapter turns
 * each record's business type, amount, account type and creation time into a row.
 */
package com.evmeza.ui.activity.myorder.orderdetails;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.user.OrderdetailsBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderdetailsActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<OrderdetailsBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textOrderName)
    TextView textOrderName;
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;
    @BindView(R.id.orderListView)
    ListView orderListView;
    private MyOrderDetailsAdapter adapter;
    //页码
    private int page = 1;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * The same instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is how the visible rows change.
     */
    private List<OrderdetailsBean.DataBean> list = new ArrayList<>();


    @Override
    protected void initCreate() {
        ButterKnife.bind(this);

        textTitle.setText("订单详情");
        // The adapter must exist before setData runs, because a response appends to list and
        // notifies this adapter.
        adapter = new MyOrderDetailsAdapter(this, list);
        orderListView.setAdapter(adapter);
        setData();
        ptrClassicFrameLayout = findViewById(R.id.ptrClassicFrameLayout);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        // The refresh and load-more handlers both depend on page being changed before setData
        // reads it.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Clearing and notifying before the request means a refresh never shows old rows
                // together with the new first page.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                setData();
                // The refresh indicator is ended as soon as the request is issued, without waiting
                // for SuccessFul or Failed.
                frame.refreshComplete();
                // Load-more is enabled again because an empty page may have turned it off in
                // SuccessFul.
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Marks load-more as still having data before the next page is requested;
                // SuccessFul switches this to false if that page comes back empty.
                ptrClassicFrameLayout.loadMoreComplete(true);
                page++;
                setData();
            }
        });

    }

    /**
     * Builds the request from saved login values (an empty string if absent), the current page and
     * a fixed page size of 20. It passes this activity to the presenter, whose SuccessFul and
     * Failed methods handle the outcome.
     */
    private void setData() {
        Map<String, Object> map = new HashMap();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("page", page);
        map.put("limit", "20");
        map.put("announcementId", getIntent().getStringExtra("announcementId"));


        ((UserPresenter) presenter).apiOrderBalanceList(map, this);
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();

    }

    /**
     * Each page repeats the header from its own first record, so the order name and number always
     * come from the latest non-empty page. A page with no data is taken as the end of the list.
     */
    @Override
    public void SuccessFul(int type, OrderdetailsBean o) {
        if (o.getData() != null && o.getData().size() > 0) {
            textOrderName.setText(o.getData().get(0).getAnnouncementName());
            textOrderNumber.setText("订单编号:" + o.getData().get(0).getAnnouncementId());
            list.addAll(o.getData());
            adapter.notifyDataSetChanged();
        } else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }
    }

    @Override
    public void Failed(String message) {
        // Rolling back keeps a failed load-more retryable: if page 3 fails, page returns to 2 and
        // the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) page--;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Row data is read directly from the shared list by position. getItem and getItemId return
     * placeholders, so rows are identified only by their index.
     */
    class MyOrderDetailsAdapter extends BaseAdapter {

        private Context context;
        private List<OrderdetailsBean.DataBean> mData;

        public MyOrderDetailsAdapter(Context context, List<OrderdetailsBean.DataBean> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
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
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder as a tag, so the child views are
            // looked up once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order_details, null);
                viewHolder = new ViewHolder();
                viewHolder.textOrderState = convertView.findViewById(R.id.textOrderState);
                viewHolder.textIsArrivalAccount = convertView.findViewById(R.id.textIsArrivalAccount);
                viewHolder.textPaymentAmount = convertView.findViewById(R.id.textPaymentAmount);
                viewHolder.textPaymentTime = convertView.findViewById(R.id.textPaymentTime);
                viewHolder.textPaymentMethod = convertView.findViewById(R.id.textPaymentMethod);
                viewHolder.orderNumber = convertView.findViewById(R.id.orderNumber);
                viewHolder.textOrderNumber = convertView.findViewById(R.id.textOrderNumber);
                viewHolder.orderNumberRelative = convertView.findViewById(R.id.orderNumberRelative);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            OrderdetailsBean.DataBean dataBean = mData.get(position);
            // Refund and compensation types (3, 4, 6, 8, 9, 10) show the arrival label, and the
            // rest hide it. An unlisted type changes neither text nor visibility, so a recycled
            // row keeps its previous values.
            switch (dataBean.getBizType()) {
                case 1:    //缴纳保证金
                    viewHolder.textOrderState.setText("缴纳保证金");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
                case 2:   //缴纳佣金
                    viewHolder.textOrderState.setText("缴纳佣金");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
                case 3:   //退还保证金
                    viewHolder.textOrderState.setText("退还保证金");
                    viewHolder.textIsArrivalAccount.setVisibility(View.VISIBLE);
                    break;
                case 4:   //退还佣金
                    viewHolder.textOrderState.setText("退还佣金");
                    viewHolder.textIsArrivalAccount.setVisibility(View.VISIBLE);
                    break;
                case 5:   //佣金
                    viewHolder.textOrderState.setText("佣金");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
                case 6:  //取消补偿
                    viewHolder.textOrderState.setText("取消补偿");
                    viewHolder.textIsArrivalAccount.setVisibility(View.VISIBLE);
                    break;
                case 7:  //提现
                    viewHolder.textOrderState.setText("提现");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
                case 8: // 差错处理
                    viewHolder.textOrderState.setText("差错处理");
                    viewHolder.textIsArrivalAccount.setVisibility(View.VISIBLE);
                    break;
                case 9:  //投诉补偿
                    viewHolder.textOrderState.setText("投诉补偿");
                    viewHolder.textIsArrivalAccount.setVisibility(View.VISIBLE);
                    break;
                case 10: //保证金提现
                    viewHolder.textOrderState.setText("保证金提现");
                    viewHolder.textIsArrivalAccount.setVisibility(View.VISIBLE);
                    break;
                case 11:  //平台费
                    viewHolder.textOrderState.setText("平台费");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
                case 12:  //取消扣款
                    viewHolder.textOrderState.setText("取消扣款");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
                case 13:  //投诉扣款
                    viewHolder.textOrderState.setText("投诉扣款");
                    viewHolder.textIsArrivalAccount.setVisibility(View.GONE);
                    break;
            }
            Long amount = dataBean.getAmount();
            // The amount is shifted two decimal places; for example 12345 becomes 123.45 and 5
            // becomes 0.05, and the result is shown with the yuan suffix.
            BigDecimal valueDec = new BigDecimal("" + amount).movePointLeft(2);
            String resultValue = valueDec.toString();
            viewHolder.textPaymentAmount.setText(resultValue + "元");
            // Wallet and deposit payments hide the third-party order row. WeChat and Alipay show
            // it with a matching label and the record's external order id. An unlisted type leaves
            // a recycled row as it was.
            switch (dataBean.getAccountType()) {
                case 0:  //0 钱包
                    viewHolder.textPaymentMethod.setText("钱包");
                    viewHolder.orderNumberRelative.setVisibility(View.GONE);
                    break;
                case 1:   //微信
                    viewHolder.textPaymentMethod.setText("微信");
                    viewHolder.orderNumberRelative.setVisibility(View.VISIBLE);
                    viewHolder.orderNumber.setText("微信订单号");
                    viewHolder.textOrderNumber.setText(dataBean.getThirdPartyOrderId());
                    break;
                case 2:   //支付宝
                    viewHolder.textPaymentMethod.setText("支付宝");
                    viewHolder.orderNumberRelative.setVisibility(View.VISIBLE);
                    viewHolder.orderNumber.setText("支付宝订单号");
                    viewHolder.textOrderNumber.setText(dataBean.getThirdPartyOrderId());
                    break;
                case 3:   //保证金
                    viewHolder.textPaymentMethod.setText("保证金");
                    viewHolder.orderNumberRelative.setVisibility(View.GONE);
                    break;
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // createTime is treated as epoch milliseconds and formatted as year-month-day
            // hour:minute in the device's default time zone.
            viewHolder.textPaymentTime.setText(f.format(new Date(dataBean.getCreateTime())));
            return convertView;
        }

        class ViewHolder {
            TextView textOrderState;//订单状态
            TextView textIsArrivalAccount;//是否到账
            TextView textPaymentAmount;//支付金额
            TextView textPaymentTime;//支付时间
            TextView textPaymentMethod;//支付方式
            /**
             * orderNumber holds the label naming the payment channel, and textOrderNumber holds
             * that channel's order id.
             */
            TextView orderNumber;
            TextView textOrderNumber;
            RelativeLayout orderNumberRelative;
        }
    }

    @Override
    protected int bindLayout() {
        // The base activity receives this layout resource through bindLayout.
        return R.layout.activity_orderdetails;
    }
}
