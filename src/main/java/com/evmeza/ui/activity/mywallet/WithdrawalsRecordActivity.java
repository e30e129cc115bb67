/*
 * Shows the user's withdrawal history with pull-to-refresh. initCreate binds the views, connects
 * RecordAdapter to the shared list, makes the first request and installs a refresh handler that
 * repeats the same request. Each reply to SuccessFul replaces the whole list in place and notifies
 * the adapter; failures show a toast. The activity and the adapter share one List instance, so it
 * must be edited in place, never reassigned.
 */
package com.evmeza.ui.activity.mywallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.user.WithdrawalsRecordBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class WithdrawalsRecordActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<WithdrawalsRecordBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.recordListView)
    ListView recordListView;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * This instance is handed to RecordAdapter, which reads it live on every getCount and getView.
     */
    private List<WithdrawalsRecordBean.DataBean> list = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("提现记录");
        // The adapter is created before the first request so a reply reaching SuccessFul always
        // has an adapter to notify.
        adapter = new RecordAdapter(this, list);
        recordListView.setAdapter(adapter);
        setData();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                setData();
                frame.refreshComplete();
            }
        });
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // Missing preference keys are sent as empty strings.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        presenter.apiWalletDrawCashRecord(map, this);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessFul(int type, WithdrawalsRecordBean bean) {
        // 每次都换成服务器返回的完整记录
        list.clear();
        // With null data the list stays empty after the clear, so the screen shows no rows rather
        // than old ones.
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    class RecordAdapter extends BaseAdapter {
        private Context context;
        private List<WithdrawalsRecordBean.DataBean> mData;

        public RecordAdapter(Context context, List<WithdrawalsRecordBean.DataBean> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position serves as the row id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_withdrawals_record, null);
                holder = new ViewHolder();
                holder.textName = convertView.findViewById(R.id.textName);
                holder.textAccount = convertView.findViewById(R.id.textAccount);
                holder.textTime = convertView.findViewById(R.id.textTime);
                holder.textMoney = convertView.findViewById(R.id.textMoney);
                holder.textState = convertView.findViewById(R.id.textState);
                // A recycled row keeps its ViewHolder in its tag, so the five lookups run only
                // when a row is first inflated.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The bean supplies the withdrawal type, account, time, amount and status; the amount
            // is shown negated in yuan, for example 5000 becomes "-50.00" and 7 becomes "-0.07".
            WithdrawalsRecordBean.DataBean bean = mData.get(position);
            // 1 支付宝, 3 银行卡
            if (bean.getCashWithdrawalType() == 1) {
                holder.textName.setText("提现到支付宝");
            } else {
                holder.textName.setText("提现到银行卡");
            }
            holder.textAccount.setText(bean.getAccount());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // createTime is read as milliseconds since the epoch and shown in the device's default
            // time zone.
            holder.textTime.setText(format.format(new Date(bean.getCreateTime())));
            // 金额以分为单位
            holder.textMoney.setText("-" + new BigDecimal("" + bean.getAmount()).movePointLeft(2));
            // Status 0, 1 and 2 map to under review, received and rejected.
            switch (bean.getStatus()) {
                case 0:
                    holder.textState.setText("审核中");
                    break;
                case 1:
                    holder.textState.setText("已到账");
                    break;
                case 2:
                    holder.textState.setText("已拒绝");
                    break;
                default:
                    // Unknown statuses are blanked so a recycled row does not keep the previous
                    // record's status text.
                    holder.textState.setText("");
                    break;
            }
            return convertView;
        }

        class ViewHolder {
            TextView textName;
            TextView textAccount;
            TextView textTime;
            TextView textMoney;
            TextView textState;
        }
    }
}
