/**
 * Stand-in for the unserved com.next.easynavigation library: a page area above a bottom tab bar.
 * build() makes one tab (icon + title) per title; in mode 1 the middle tab is an icon-only
 * button without a page. A tab click goes to the OnTabClickListener first; unless it answers
 * true (or the tab is the middle button) the tab is selected and its fragment shown in the page
 * area through the fragment manager (added on first use, the previous one hidden).
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private final FrameLayout pageArea;
    private final LinearLayout tabBar;
    private String[] titleItems = {};
    private int[] normalIconItems = {};
    private int[] selectIconItems = {};
    private List<Fragment> fragmentList = new ArrayList<>();
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int iconSize = 22;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int addLayoutHeight = 50;
    private boolean addAlignBottom = true;
    private boolean addAsFragment;
    private int mode;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private Fragment shownFragment;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        pageArea = new FrameLayout(context);
        pageArea.setId(android.R.id.tabcontent);
        addView(pageArea, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }

    public interface OnTabClickListener {
        /** Return true to keep the current tab (the click is handled). */
        boolean onTabClickEvent(View view, int position);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        tabBar.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Tab icon side, in dp. */
    public EasyNavigationBar iconSize(int dp) {
        this.iconSize = dp;
        return this;
    }

    /** Tab title size, in sp. */
    public EasyNavigationBar tabTextSize(int sp) {
        this.tabTextSize = sp;
        return this;
    }

    /** Space between a tab's icon and its title, in dp. */
    public EasyNavigationBar tabTextTop(int dp) {
        this.tabTextTop = dp;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Page change animation; this stand-in switches pages without one. */
    public EasyNavigationBar anim(Object anim) {
        return this;
    }

    /** Whether pages can be swiped; here pages change only through the tabs. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /** Where the middle button sits; this stand-in draws rule 0 only (inside the bar). */
    public EasyNavigationBar addLayoutRule(int rule) {
        return this;
    }

    /** Side of the middle button, in dp. */
    public EasyNavigationBar addLayoutHeight(int dp) {
        this.addLayoutHeight = dp;
        return this;
    }

    /** The middle button sits on the bottom of the bar (else in its middle). */
    public EasyNavigationBar addAlignBottom(boolean alignBottom) {
        this.addAlignBottom = alignBottom;
        return this;
    }

    /** Whether the middle button has a page of its own in the fragment list. */
    public EasyNavigationBar addAsFragment(boolean asFragment) {
        this.addAsFragment = asFragment;
        return this;
    }

    /** 0: plain tabs; 1: the middle tab is a button. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        icons.clear();
        titles.clear();
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            boolean middle = isMiddle(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(middle && addAlignBottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            icon.setImageResource(normalIconItems[i]);
            int side = dp(middle ? addLayoutHeight : iconSize);
            tab.addView(icon, new LayoutParams(side, side));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            title.setTextColor(normalTextColor);
            if (!middle) {
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(tabTextTop);
                tab.addView(title, lp);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) return;
                    if (isMiddle(position) && !addAsFragment) return;
                    select(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
        }
        if (titleItems.length > 0) select(0);
        return this;
    }

    private boolean isMiddle(int position) {
        return mode == 1 && position == titleItems.length / 2;
    }

    private void select(int position) {
        for (int i = 0; i < icons.size(); i++) {
            boolean on = i == position && !isMiddle(i);
            icons.get(i).setImageResource(on ? selectIconItems[i] : normalIconItems[i]);
            titles.get(i).setTextColor(on ? selectTextColor : normalTextColor);
        }
        int index = mode == 1 && !addAsFragment && position > titleItems.length / 2 ? position - 1 : position;
        if (fragmentManager == null || index >= fragmentList.size()) return;
        Fragment fragment = fragmentList.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (shownFragment != null && shownFragment != fragment) transaction.hide(shownFragment);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(pageArea.getId(), fragment);
        }
        transaction.commitNowAllowingStateLoss();
        shownFragment = fragment;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
