/*
 * Feeds the artist list, where each row shows a cover, a round avatar, the artist's name and the
 * occupation from the caller's list. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag, so views are looked up only when a row is first inflated. Images load through
 * GlideUtil, with the image host put in front of the stored path.
 */
package com.evmeza.ui.fragment.artist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 艺人列表适配器: 封面、头像、艺名和职业. The list is the caller's own and is changed in place
 * by it, so notifyDataSetChanged is enough to show new pages.
 */
public class MyAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ArtistBean.DataBean> list;

    public MyAdapter(Context context, ArrayList<ArtistBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_artist_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgCover = convertView.findViewById(R.id.imgCover);
            viewHolder.imgHead = convertView.findViewById(R.id.imgHead);
            viewHolder.textName = convertView.findViewById(R.id.textName);
            viewHolder.textOccupation = convertView.findViewById(R.id.textOccupation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ArtistBean.DataBean dataBean = list.get(position);
        viewHolder.textName.setText(dataBean.getArtisteName());
        viewHolder.textOccupation.setText(dataBean.getOccupationName());
        //封面、头像
        if (dataBean.getRotationChart1() != null && !dataBean.getRotationChart1().equals("")) {
            GlideUtil.loadImage(context, "https://images.example/" + dataBean.getRotationChart1(), viewHolder.imgCover);
        } else {
            Glide.with(context).clear(viewHolder.imgCover);
        }
        if (dataBean.getAvatar() != null && !dataBean.getAvatar().equals("")) {
            GlideUtil.loadCircleImage(context, "https://images.example/" + dataBean.getAvatar(), viewHolder.imgHead);
        } else {
            // Clearing first stops a pending load from overwriting the default head image set
            // next.
            Glide.with(context).clear(viewHolder.imgHead);
            viewHolder.imgHead.setImageResource(R.mipmap.default_head);
        }
        return convertView;
    }

    /**
     * Holds the four views of one row.
     */
    class ViewHolder {
        ImageView imgCover;
        ImageView imgHead;
        TextView textName;
        TextView textOccupation;
    }
}
