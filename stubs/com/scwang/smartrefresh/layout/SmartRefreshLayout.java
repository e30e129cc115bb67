/**
 * Stand-in for the unserved com.scwang.smartrefresh.layout (SmartRefreshLayout 1.0.x) library:
 * a FrameLayout wrapping one content view. Pulling down where nothing under the finger can
 * scroll further up (and no app bar is collapsed) past the header height and letting go calls
 * the OnRefreshListener; pulling up where nothing can scroll further down past the footer
 * height calls the OnLoadmoreListener. finishRefresh / finishLoadmore close them again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's graphical default header and footer, this stub shows a plain text bar for
 * each. A pull starts only in a direction whose listener is set. The content is moved with
 * setTranslationY alone, and the bars are only shown or hidden.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean busy;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;
    private float downX, downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context, Gravity.TOP);
        footer = bar(context, Gravity.BOTTOM);
    }

    private TextView bar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.parseColor("#666666"));
        bar.setTextSize(14);
        bar.setVisibility(INVISIBLE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && content == null; i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) content = getChildAt(i);
        }
    }

    /** Whether the view, or one under the point (in its own coordinates), can still scroll that way. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) v;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) continue;
            if (direction < 0 && child instanceof AppBarLayout && child.getTop() < 0) return true;
            float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null || busy || !isEnabled()) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && Math.abs(dy) > touchSlop) {
                    int direction = dy > 0 ? 1 : -1;
                    boolean wanted = direction > 0 ? onRefreshListener != null : onLoadmoreListener != null;
                    if (wanted && !canScroll(content, -direction, downX - content.getLeft(), downY - content.getTop())) {
                        pull = direction;
                        // The content's own gesture ends here: the pull takes over.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    float offset = Math.max(0, (Math.abs(dy) - touchSlop) / 2);
                    content.setTranslationY(pull * offset);
                    TextView bar = pull > 0 ? header : footer;
                    bar.setText(offset >= barHeight ? (pull > 0 ? "释放立即刷新" : "释放立即加载")
                            : (pull > 0 ? "下拉可以刷新" : "上拉加载更多"));
                    bar.setVisibility(VISIBLE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    int direction = pull;
                    pull = 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(content.getTranslationY()) >= barHeight) {
                        busy = true;
                        content.setTranslationY(direction * barHeight);
                        if (direction > 0) {
                            header.setText("正在刷新...");
                            onRefreshListener.onRefresh(this);
                        } else {
                            footer.setText("正在加载...");
                            onLoadmoreListener.onLoadmore(this);
                        }
                    } else {
                        close();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void close() {
        busy = false;
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
        if (content != null) content.setTranslationY(0);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.onLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Unlike the library, which animates the header closed, this resets busy and hides both
        // bars at once. A call here therefore also ends a load in progress, just as finishLoadmore
        // ends a refresh.
        close();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        close();
        return this;
    }
}
