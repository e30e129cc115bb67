/*
 * Turns a list of wallet transaction records into rows for an AdapterView such as a ListView, one
 * row per element of the list given to the constructor. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. It then fills three text fields: a label chosen from the
 * record's business type, the creation time formatted to the minute, and the amount converted from
 * hundredths, with a sign taken from the fund direction. The adapter keeps the caller's list
 * reference, so the row count follows that list's current size.
 */
package com.evmeza.ui.activity.mywallet.detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.bean.user.WalletBalanceListBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DetailAdapter extends BaseAdapter {
    private Context context;
    private List<WalletBalanceListBean.DataBean> mData;
    private LayoutInflater inflater;

    public DetailAdapter(Context context, List<WalletBalanceListBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
        inflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
        // The size is read from the stored list on every call, so a caller that changes that list
        // and calls notifyDataSetChanged sees the new count.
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


    /**
     * Caches the three TextViews of one row so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView text_name, text_time, money;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available: inflate the layout, look up its
        // views once, and store the holder as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.detail_beas, null);
            holder = new ViewHolder();
            holder.text_name = (TextView) convertView
                    .findViewById(R.id.textName);
            holder.text_time = (TextView) convertView
                    .findViewById(R.id.textTime);
            holder.money = (TextView) convertView
                    .findViewById(R.id.textMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Types 1, 7 and 10 get a fixed label, and the other listed types append the announcement
        // name after a dash; for example, bizType 2 with name A shows 交纳佣金-A.
        WalletBalanceListBean.DataBean dataBean = mData.get(position);
        //钱包流水类型：1.交纳保证金;2交纳佣金;3退还保证金;4退还佣金;5佣金;6取消补偿;7提现;8差错处理,9投诉补偿；10保证金提现;11 平台费用
        switch (dataBean.getBizType()) {
            case 1:
                holder.text_name.setText("交纳保证金");
                break;
            case 2:
                holder.text_name.setText("交纳佣金-"+dataBean.getAnnouncementName());
                break;
            case 3:
                holder.text_name.setText("退还保证金-"+dataBean.getAnnouncementName());
                break;
            case 4:
                holder.text_name.setText("退还佣金-"+dataBean.getAnnouncementName());
                break;
            case 5:
                holder.text_name.setText("佣金-"+dataBean.getAnnouncementName());
                break;
            case 6:
                holder.text_name.setText("取消补偿-"+dataBean.getAnnouncementName());
                break;
            case 7:
                holder.text_name.setText("提现");
                break;
            case 8:
                holder.text_name.setText("差错处理-"+dataBean.getAnnouncementName());
                break;
            case 9:
                holder.text_name.setText("投诉补偿-"+dataBean.getAnnouncementName());
                break;
            case 10:
                holder.text_name.setText("保证金提现");
                break;
            case 11:
                holder.text_name.setText("平台费-"+dataBean.getAnnouncementName());
                break;
                // Any type outside 1 to 11 shows only the announcement name, with no prefix.
                default:
                    holder.text_name.setText(dataBean.getAnnouncementName());
                    break;
        }

        // createTime is read as epoch milliseconds and formatted without seconds.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.text_time.setText(simpleDateFormat.format(new Date(dataBean.getCreateTime())));
        Long money = dataBean.getAmount();
        // The amount is in hundredths: movePointLeft(2) turns 12345 into 123.45 and 5 into 0.05.
        // It must be non-null, because "" + null yields the text null, which BigDecimal cannot
        // parse.
        BigDecimal decimal = new BigDecimal("" + money);
        String price = "" + decimal.movePointLeft(2);

        // Only fundDirection 1 gets a plus sign; every other value puts a minus sign in front of
        // the price.
        if (dataBean.getFundDirection()==1) {
            holder.money.setText("+"+price);

        } else {
            holder.money.setText("-"+price);
        }




        return convertView;
    }
}
