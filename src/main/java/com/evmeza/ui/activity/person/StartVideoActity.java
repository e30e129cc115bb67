/*
 * Plays a video from the "videoPath" intent extra with the Jzvd player and shows the image from
 * the "path" extra as its thumbnail. Playback starts as soon as initCreate runs, the close button
 * finishes the activity, and onPause releases the players. bindPresenter returns null, so no
 * presenter backs this screen, and the listener field is only stored and returned through its
 * getter and setter.
 */
package com.evmeza.ui.activity.person;

import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.dialog.PersonEditDialogFragment;

public class StartVideoActity extends BaseActivtiy {
    PersonEditDialogFragment.OnDialogClickClickListener OnDialogClickClickListener;
    JzvdStd jzvdStd;
    @Override
    protected void initCreate() {
        jzvdStd= findViewById(R.id.videoplayer);
        // The player needs its source before startVideo can be called; the title passed here is
        // empty.
        jzvdStd.setUp(getIntent().getStringExtra("videoPath") , "", 0);
        jzvdStd.startVideo();
        // The image goes into the player's own thumbImageView, the same view the player manages,
        // not a separate view in the layout.
        Glide.with(this).load(getIntent().getStringExtra("path")).apply(new RequestOptions()).into(jzvdStd.thumbImageView);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        // releaseAllVideos is static, so it releases every Jzvd player and not only this one,
        // after the superclass pause.
        Jzvd.releaseAllVideos();
    }
    @Override
    protected int bindLayout() {
        return R.layout.aadialog_videopreview;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }
    public interface OnDialogClickClickListener {
        public void onBtn0Click();

        public void onBtn1Click();
    }
}
