/*
 * Generic RecyclerView adapter over a list. BaseDelegate chooses each row's view type and creates
 * its holder, and the holder binds the item together with the selection set. A click updates the
 * selection before it reaches the listener. Selection is kept as positions in a
 * SparseBooleanArray, so addeAll and replaceAll neither move nor clear it.
 */
package com.evmeza.base.recycleviewbase;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器：条目的类型、布局和绑定交给BaseDelegate，可开启选择（maxselect为1时单选）
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private List<T> datas;
    private BaseDelegate delegate;
    private onItemClickListener listener;
    private SparseBooleanArray selectItems = new SparseBooleanArray();
    private boolean canselect;
    private int maxselect;

    public BaseAdapter(List<T> datas, BaseDelegate delegate, onItemClickListener listener) {
        // A null list becomes an empty ArrayList; a list that is passed in is kept and changed in
        // place by addeAll and replaceAll.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(datas.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        T item = datas.get(position);
        // Both bind hooks run on every bind; the payload passed here is always null.
        holder.onBindViewHolder(item, position, null);
        holder.onBindViewHolder(item, selectItems, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a row
                // that has shifted since binding reports its current index. NO_POSITION means the
                // row is being removed, and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (canselect) {
                    select(pos);
                }
                if (listener != null) {
                    listener.onClick(v, datas.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 点击选择：单选时换成当前条目；多选时切换选中状态，选满maxselect个后不再增加（maxselect<=0不限）
     */
    private void select(int position) {
        if (maxselect == 1) {
            selectItems.clear();
            selectItems.put(position, true);
        } else if (selectItems.get(position)) {
            selectItems.delete(position);
        } else if (maxselect <= 0 || selectItems.size() < maxselect) {
            selectItems.put(position, true);
        }
        // The whole list is refreshed because in single-select mode the row that was selected
        // before must also redraw.
        notifyDataSetChanged();
    }

    public void addeAll(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void setCanselect(boolean canselect) {
        this.canselect = canselect;
    }

    public void setMaxselect(int maxselect) {
        this.maxselect = maxselect;
    }

    /**
     * Sets the state directly without the maxselect limit, then refreshes only that row.
     */
    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            selectItems.put(position, true);
        } else {
            selectItems.delete(position);
        }
        notifyItemChanged(position);
    }
}
