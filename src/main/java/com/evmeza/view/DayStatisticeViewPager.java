/*
 * A ViewPager whose height follows one chosen page rather than the parent's limit. resetHeight
 * stores the page index and requests layout. onMeasure then measures each non-decor child at the
 * inner width with unlimited height and picks the child laid out at that index. setNoScroll blocks
 * swiping, while setCurrentItem still switches pages.
 */
package com.evmeza.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 高度随页面内容变化的 ViewPager, 用在可滚动的页面里: 高度取 resetHeight(position) 指定那一页的内容高度.
 * setNoScroll(true) 后不能左右滑动, 只通过标签切换.
 */
public class DayStatisticeViewPager extends ViewPager {

    private boolean noScroll = false;
    private int current = 0;

    public DayStatisticeViewPager(Context context) {
        super(context);
    }

    public DayStatisticeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 按第 position 页的内容重新计算高度
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, the pager neither consumes nor intercepts touches, so they pass to
        // children and parents.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先让 ViewPager 生成页面, 再按页面内容的高度重新测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Page width excludes horizontal padding, matching how ViewPager lays out its pages.
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int pageWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        int currentHeight = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(pageWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, h);
            // 摆放过的页面左边是 position * (页宽 + 页间距)
            if (pageWidth > 0 && Math.abs(child.getLeft() - getPaddingLeft() - current * (pageWidth + getPageMargin())) <= 1
                    && (current > 0 || child.getRight() > child.getLeft())) {
                // A child counts as the current page when its left edge minus padding is within 1
                // px of current*(pageWidth+margin), e.g. 2160 for page 2 with width 1080 and
                // margin 0. For page 0 it must also have nonzero width, because children not yet
                // laid out sit at left 0.
                currentHeight = h;
            }
        }
        // 还没摆放过(第一次测量)时找不到对应的页, 先取最高的一页
        int height = currentHeight >= 0 ? currentHeight : maxHeight;
        // Measures a second time with an EXACTLY height, so the pager and its pages take the
        // chosen height plus vertical padding.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}
