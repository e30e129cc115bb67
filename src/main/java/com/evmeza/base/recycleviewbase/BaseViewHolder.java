/*
 * Abstract holder whose constructor calls findViews() right after super(itemView), so itemView is
 * already set when subclasses look up their child views.
 */
package com.evmeza.base.recycleviewbase;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseAdapter的ViewHolder：每次绑定时依次调用两个onBindViewHolder，按需重写。
 * 构造时的parent和viewType不保存，只有itemView有用
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, View itemView) {
        this(parent, itemView, 0);
    }

    public BaseViewHolder(ViewGroup parent, View itemView, int viewType) {
        super(itemView);
        // Runs before the subclass constructor body, so subclass fields with initializers are
        // assigned after findViews and can overwrite what it set.
        findViews();
    }

    public abstract void findViews();

    public void onBindViewHolder(Object data, int position, Object payload) {
    }

    /**
     * selectItems: 已选中的position
     */
    public void onBindViewHolder(Object data, SparseBooleanArray selectItems, int position) {
    }
}
