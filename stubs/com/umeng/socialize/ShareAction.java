/**
 * Stand-in for the unserved com.umeng.socialize (UMeng share) library. open() shows the share
 * board, a dialog listing the platforms and the custom buttons; a tap reaches the
 * ShareBoardlistener (media null for a custom button). share() cannot reach any platform here:
 * it reports onStart and then onError to the UMShareListener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    /** Each board button: its text, its SnsPlatform and its platform (null for a custom one). */
    private final List<String> names = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private final List<SHARE_MEDIA> medias = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA media : list) {
            addButton(boardName(media), media.toString(), media);
        }
        return this;
    }

    /** A custom board button; its icons (drawable names) are not drawn by this stand-in. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        addButton(showWord, keyword, null);
        return this;
    }

    private void addButton(String showWord, String keyword, SHARE_MEDIA media) {
        SnsPlatform button = new SnsPlatform();
        button.mKeyword = keyword;
        names.add(showWord);
        buttons.add(button);
        medias.add(media);
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(buttons.get(which), medias.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** The content to share; no platform can be reached to take it here. */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new Throwable("no " + platform + " app can be reached to share to"));
    }

    private static String boardName(SHARE_MEDIA media) {
        switch (media) {
            case SINA:
                return "新浪微博";
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return "QQ";
        }
    }
}
