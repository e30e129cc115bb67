/*
 * Supplies the pages of a youth banner. createImageView inflates the page layout, and displayImage
 * fills it from a CoverBean by toggling a play icon and loading the picture with Glide.
 */
package com.evmeza.ui.activity.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class MyImageLoader implements ImageLoaderInterface<View> {
    @Override
    public void displayImage(Context context, Object path, View itemView) {
        ImageView imageView = itemView.findViewById(R.id.img_goods);
        // Each banner item must be a CoverBean; any other object makes this cast throw
        // ClassCastException.
        CoverBean bean = (CoverBean) path;
        ImageView video = itemView.findViewById(R.id.video_play);
        // Type 2 shows the play icon and any other type hides it, so a reused page never keeps a
        // stale icon.
        if (bean.getType() == 2) {
            video.setVisibility(View.VISIBLE);
        } else {
            video.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.video_icon);
        options.fitCenter();
        // RESOURCE caches only the decoded, transformed image on disk, not the downloaded
        // original.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(bean.picurl)
                .thumbnail(0.1f)
                .apply(options)
                .into(imageView);

    }

    @Override
    public View createImageView(Context context) {
        // With a null parent, the root element's layout_ attributes in the page layout are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.aaview_bannerimg, null);
    }
}
