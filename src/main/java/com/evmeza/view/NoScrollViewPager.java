/*
 * A ViewPager that ignores all touch input, so only setCurrentItem switches pages. When its parent
 * gives an UNSPECIFIED height, it measures every non-decor page at the inner width with unlimited
 * height and sizes itself to the tallest page. Under any other height mode it measures like a
 * normal ViewPager.
 */
package com.evmeza.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 不能左右滑动的 ViewPager, 只通过 setCurrentItem(如 TabLayout 的标签)切换页面.
 * 放在可滚动的父布局里(高度不限)时, 高度取各页中最高的一页.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves swipes to children and parents.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounded or exact heights keep normal measuring; only an unlimited height needs the pass
        // based on page content.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 先让 ViewPager 生成页面, 再按页面内容的高度重新测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int pageWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(pageWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The tallest page sets the height, so the pager keeps its height when switching to a
            // shorter page.
            height = Math.max(height, child.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}
