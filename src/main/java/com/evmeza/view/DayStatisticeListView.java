/*
 * A ListView that measures every row so its height fits all items, letting it sit inside a
 * scrolling parent without scrolling itself.
 */
package com.evmeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部条目、自身不滚动的 ListView, 用在可滚动的页面里.
 */
public class DayStatisticeListView extends ListView {

    public DayStatisticeListView(Context context) {
        super(context);
    }

    public DayStatisticeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayStatisticeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes ListView measure every row; the shift keeps the value within
        // the size bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
