/*
 * Lets a list row be dragged left to reveal a fixed-width menu held in its last child, by
 * scrolling that row's own content rather than moving the list. The intercept step picks the
 * touched row and decides whether a gesture becomes a horizontal slide. onTouchEvent then drags
 * the row and, on release, snaps it open or shut with a Scroller that computeScroll plays out
 * frame by frame. mFlingView is the one row tracked across gestures, and a tap outside an open
 * row's menu only closes it.
 */
package com.evmeza.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 可以左滑露出菜单的 RecyclerView. 每行的根布局是横向的 ViewGroup: 第一个子 View 是内容(占满整行),
 * 最后一个子 View 是菜单(固定宽度, 摆在行的右边界之外). 左滑一行把它向左滚动, 露出菜单;
 * 同一时间只有一行是打开的, closeMenu() 把它收回.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Fling speed in pixels per second, since velocity is computed per 1000 ms; above it the
     * release direction alone decides open or shut.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    private ViewGroup mFlingView;      // 正在滑动或已打开的行
    private int mMenuWidth;
    private float mFirstX, mFirstY;
    private float mLastX;
    private boolean mIsSlide;           // 当前手势是在横向滑动一行
    private boolean mConsumeGesture;    // 当前手势只用来收起已打开的行

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap during a snap animation ends it at its target at once, so the row is not
                // left half open.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    if (mFlingView != null) {
                        mFlingView.scrollTo(mScroller.getFinalX(), 0);
                    }
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                mIsSlide = false;
                mConsumeGesture = false;
                View touched = findChildViewUnder(x, y);
                if (mFlingView != null && mFlingView.getScrollX() != 0) {
                    // 已有打开的行: 按在它的菜单上时交给菜单处理, 否则先收起它
                    boolean onOpenMenu = touched == mFlingView
                            && x >= mFlingView.getRight() - mFlingView.getScrollX();
                    // The menu strip is the last scrollX pixels of the row: with right 1080 and
                    // scrollX 240, only x of 840 or more counts as the menu.
                    if (!onOpenMenu) {
                        smoothClose();
                        // The whole gesture is taken, so no row sees this tap; onTouchEvent
                        // swallows the rest of it until the finger lifts.
                        mConsumeGesture = true;
                        return true;
                    }
                    // A tap on the menu goes to the menu's own children; mFlingView and mMenuWidth
                    // stay as they were.
                    return super.onInterceptTouchEvent(e);
                }
                // With no open row the previous row is dropped, and only a touched ViewGroup with
                // at least two children becomes a slide candidate.
                mFlingView = null;
                if (touched instanceof ViewGroup && ((ViewGroup) touched).getChildCount() >= 2) {
                    mFlingView = (ViewGroup) touched;
                    View menu = mFlingView.getChildAt(mFlingView.getChildCount() - 1);
                    // The width comes from the laid-out menu; a zero width keeps canStartSlide
                    // from ever allowing a slide on this row.
                    mMenuWidth = menu.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canStartSlide(x, y)) {
                    mIsSlide = true;
                    mLastX = x;
                    // Intercepting here sends a cancel to the child that got the down, and the
                    // following moves come to onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reaching here means no slide was intercepted, so only the tracker needs freeing.
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Set only by a down that closed an open row; every event of that gesture is eaten, so the
        // list neither scrolls nor clicks.
        if (mConsumeGesture) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mConsumeGesture = false;
                releaseVelocity();
            }
            return true;
        }
        float x = e.getX();
        if (!mIsSlide && e.getActionMasked() == MotionEvent.ACTION_MOVE && canStartSlide(x, e.getY())) {
            // 没有子 View 接手按下事件时, 横向滑动从这里开始; 列表自己的拖动就此取消
            mIsSlide = true;
            mLastX = x;
            // The synthetic cancel resets RecyclerView's own drag tracking, which had already seen
            // the down; the copy is recycled right after.
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mIsSlide && mFlingView != null) {
            obtainVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A left move makes mLastX − x positive and opens the row further: 30 px left
                    // from scrollX 100 gives 130, then clamped to 0..mMenuWidth.
                    int scrollX = mFlingView.getScrollX() + (int) (mLastX - x);
                    scrollX = Math.max(0, Math.min(mMenuWidth, scrollX));
                    mFlingView.scrollTo(scrollX, 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Per 1000 ms gives pixels per second, matching SNAP_VELOCITY; a negative
                    // value means a leftward release.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    boolean open;
                    if (Math.abs(velocityX) > SNAP_VELOCITY) {
                        open = velocityX < 0;
                    } else {
                        // Slow releases snap by position: with a 300 px menu, scrollX 160 opens
                        // (160 ≥ 150) and 140 closes.
                        open = mFlingView.getScrollX() >= mMenuWidth / 2;
                    }
                    int from = mFlingView.getScrollX();
                    // Animates over 250 ms from the current offset to fully open or to zero;
                    // invalidate starts computeScroll.
                    mScroller.startScroll(from, 0, (open ? mMenuWidth : 0) - from, 0, 250);
                    invalidate();
                    mIsSlide = false;
                    releaseVelocity();
                    break;
            }
            // Every event of a slide is consumed, so the list itself does not scroll meanwhile.
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean canStartSlide(float x, float y) {
        float dx = x - mFirstX;
        float dy = y - mFirstY;
        // All must hold: a candidate row with a measured menu, a list at rest, and a move past the
        // touch slop that is more horizontal than vertical, e.g. dx 20 and dy 5 with a slop of 16.
        return mFlingView != null && mMenuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame moves the row to the Scroller's current offset and asks for another frame
        // until the animation reports done.
        if (mFlingView != null && mScroller.computeScrollOffset()) {
            mFlingView.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    private void smoothClose() {
        if (mFlingView == null) {
            return;
        }
        int from = mFlingView.getScrollX();
        // Same 250 ms as a snap, ending at scrollX 0; mFlingView is kept, and a down arriving
        // mid-animation jumps it to 0 first.
        mScroller.startScroll(from, 0, -from, 0, 250);
        invalidate();
    }

    /**
     * 收起已打开的菜单(立即)
     */
    public void closeMenu() {
        // Unlike smoothClose this jumps straight to 0 and forgets the row, so the next down starts
        // with no open row.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
        mFlingView = null;
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            // One tracker lives from the first event of a gesture until releaseVelocity; intercept
            // and touch handling feed the same one.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            // The reference is cleared after recycling so obtainVelocity makes a fresh tracker for
            // the next gesture.
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
