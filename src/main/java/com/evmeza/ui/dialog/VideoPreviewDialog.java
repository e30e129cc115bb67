/*
 * Shows a full-screen dialog that plays one video from a URL and shows a thumbnail image in the
 * player. newInstance stores both URLs in the argument Bundle. onViewCreated reads them back, sets
 * up the JzvdStd player, starts playback and makes the close image dismiss the dialog. onStart
 * sizes the window after it exists, and onPause releases all Jzvd players so playback does not
 * outlive the visible dialog.
 */
package com.evmeza.ui.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.databinding.AadialogVideopreviewBinding;

public class VideoPreviewDialog extends DialogFragment {
    PersonEditDialogFragment.OnDialogClickClickListener OnDialogClickClickListener;
    AadialogVideopreviewBinding mb;

    /**
     * Bundle keys shared by newInstance and onViewCreated; both must use the same constant for a
     * value to come back.
     */
    static String VIDEO_URL="video_url";
    static String VIDEO_THUBIMG="video_thubimg";
    JzvdStd jzvdStd;
    String video_url;
    String video_thubimg;

    /**
     * The first parameter is stored under VIDEO_URL and is what the player plays, whatever its
     * name says; the second becomes the thumbnail.
     */
    public static VideoPreviewDialog newInstance(String imgUrl,String videoImg) {
        VideoPreviewDialog f = new VideoPreviewDialog();
        Bundle args = new Bundle();
        args.putString(VIDEO_URL, imgUrl);
        args.putString(VIDEO_THUBIMG, videoImg);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so the window exists here; MATCH_PARENT in both
        // directions makes the dialog cover the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Because this runs after onCreateView, it replaces the black ColorDrawable set there.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        mb =  DataBindingUtil.inflate(inflater, R.layout.aadialog_videopreview, container, false);
        return mb.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built through newInstance; with no arguments Bundle,
        // getArguments() returns null and this line throws.
        video_url=getArguments().getString(VIDEO_URL);
        Log.e(VIDEO_URL,VIDEO_URL+video_url);
        video_thubimg=getArguments().getString(VIDEO_THUBIMG);
        jzvdStd=mb.videoplayer;
        jzvdStd.setUp(video_url, "", 0);
        // Simulates a tap on the player's own start button, so playback begins without user input;
        // the Glide load below is tied to the activity's lifecycle and fills the thumbnail view.
        jzvdStd.startButton.performClick();
        //Glide加载图片简单用法
        Glide.with(getActivity())
                .load(video_thubimg)
                .apply(new RequestOptions())
                .into(jzvdStd.thumbImageView);
        mb.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Declares two button callbacks; the getter and setter below take PersonEditDialogFragment's
     * interface of the same name, not this nested one.
     */
    public interface OnDialogClickClickListener{
        void onBtn0Click();
        void onBtn1Click();
    }

    public PersonEditDialogFragment.OnDialogClickClickListener getOnDialogClickClickListener() {
        return OnDialogClickClickListener;
    }

    public void setOnDialogClickClickListener(PersonEditDialogFragment.OnDialogClickClickListener onDialogClickClickListener) {
        OnDialogClickClickListener = onDialogClickClickListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos is static on Jzvd and stops every Jzvd player, not only this dialog's.
        Jzvd.releaseAllVideos();
    }
}
