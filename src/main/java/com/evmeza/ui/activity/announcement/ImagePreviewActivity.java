/*
 * Pages through image addresses in a ViewPager, one full-size ImageView per page loaded with
 * Glide, and keeps a "current/total" text in step. initCreate copies the list, sets the adapter,
 * jumps to the start index and draws the first indicator. Tapping any image finishes the activity.
 */
package com.evmeza.ui.activity.announcement;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.net.P;

import java.util.ArrayList;

/**
 * 图片预览：extra imageList 为图片地址，从 P.START_IAMGE_POSITION 指定的那张开始左右翻看，点图片关闭
 */
public class ImagePreviewActivity extends BaseActivtiy {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.textIndicator)
    TextView textIndicator;

    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        // Without the extra, the list stays empty and the pager has no pages.
        if (getIntent().getStringArrayListExtra("imageList") != null) {
            imageList.addAll(getIntent().getStringArrayListExtra("imageList"));
        }
        // Defaults to the first image.
        int start = getIntent().getIntExtra(P.START_IAMGE_POSITION, 0);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Jumps without animation. The indicator is set by hand on the next line because a jump to
        // the current item, such as start 0, does not fire onPageSelected.
        viewPager.setCurrentItem(start, false);
        // Reads back the pager's item rather than start, because ViewPager clamps the index. For
        // example, start 9 with 3 images lands on 2 and shows "3/3".
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Shows a one-based position, so position 0 of 5 images reads "1/5".
        textIndicator.setText((position + 1) + "/" + imageList.size());
    }

    class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is its ImageView, which instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view must be added to the container here, because the pager does not add it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is tied to this activity, so loads follow its lifecycle.
            Glide.with(ImagePreviewActivity.this).load(imageList.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view itself, so the cast holds and the page is taken off the
            // container.
            container.removeView((View) object);
        }
    }
}
