/*
 * Loads images into ImageViews with Glide: plain, circle-cropped for avatars, or with rounded
 * corners.
 */
package com.evmeza.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.app.MyApp;

/**
 * Glide图片加载
 */
public class GlideUtil {

    /**
     * 圆形图片（头像）
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片，radius单位px
     */
    public static void showImageRound(String url, ImageView imageView, int radius) {
        // Uses the application context, so the load is not tied to any screen's lifecycle.
        Glide.with(MyApp.getInstance()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
