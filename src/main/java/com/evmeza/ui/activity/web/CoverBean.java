package com.evmeza.ui.activity.web;

/**
 * One banner item of a home page: type 1 is a picture, 2 the video (picurl is then its cover).
 * The URLs are full URLs; nothing reads videourl back.
 */
public class CoverBean {
    private int type;
    public String picurl;
    private String videourl;

    public CoverBean(int type, String picurl, String videourl) {
        this.type = type;
        this.picurl = picurl;
        this.videourl = videourl;
    }

    public int getType() {
        return type;
    }

    public String getPicurl() {
        return picurl;
    }
}
