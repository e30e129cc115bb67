/*
 * Click callback with two hooks that do nothing; BaseAdapter calls the one that takes a position,
 * which by default forwards to the one without.
 */
package com.evmeza.base.recycleviewbase;

import android.view.View;

/**
 * BaseAdapter的条目点击回调，按需重写。适配器调用带position的方法，它默认转给不带position的方法。
 */
public abstract class onItemClickListener {

    public void onClick(View view, Object data) {
    }

    public void onClick(View view, Object data, int position) {
        onClick(view, data);
    }
}
