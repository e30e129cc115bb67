/*
 * Abstract strategy that BaseAdapter asks for each row's view type and holder; getItemView
 * inflates getLayoutId(viewType) for the holder to wrap.
 */
package com.evmeza.base.recycleviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseAdapter的条目代理：决定条目类型、布局和ViewHolder
 */
public abstract class BaseDelegate {

    public abstract int getItemViewType(Object data, int position);

    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 按getLayoutId填充条目布局
     */
    public View getItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    }
}
