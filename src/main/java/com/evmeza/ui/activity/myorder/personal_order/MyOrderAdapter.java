/*
 * Turns order beans into rows showing the announcement name, creation time and amount. It keeps
 * the list it was given and reads it on every getCount and getView, so the owner changes rows by
 * editing that same list and then calling notifyDataSetChanged. Rows are recycled through a
 * ViewHolder stored in each row's tag.
 */
package com.evmeza.ui.activity.myorder.personal_order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.bean.user.MyOrderBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 我的订单列表: 每行显示订单对应的通告名称、时间和金额. 读 MyOrder 传进来的同一个列表.
 */
public class MyOrderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyOrderBean.DataBean> mData;

    public MyOrderAdapter(Context context, ArrayList<MyOrderBean.DataBean> mData) {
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
        // Position is used as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row runs findViewById; a recycled one reuses the holder from its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order, null);
            holder = new ViewHolder();
            holder.textOrderName = convertView.findViewById(R.id.textOrderName);
            holder.textOrderTime = convertView.findViewById(R.id.textOrderTime);
            holder.textOrderMoney = convertView.findViewById(R.id.textOrderMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderBean.DataBean dataBean = mData.get(position);
        holder.textOrderName.setText(dataBean.getAnnouncementName());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createTime is taken as milliseconds since the epoch and formatted in the device's
        // default time zone.
        holder.textOrderTime.setText(format.format(new Date(dataBean.getCreateTime())));
        // 金额以分为单位, 没有金额时不显示
        if (dataBean.getAmount() != null) {
            // BigDecimal shifts the decimal point exactly with no floating-point rounding: 12345
            // becomes "123.45元", 5 becomes "0.05元" and 0 becomes "0.00元".
            holder.textOrderMoney.setText(new BigDecimal("" + dataBean.getAmount()).movePointLeft(2) + "元");
        } else {
            // Clearing the text matters because a recycled row may still show another order's
            // amount.
            holder.textOrderMoney.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView textOrderName;
        TextView textOrderTime;
        TextView textOrderMoney;
    }
}
