package com.evmeza.ui.activity.web;

/**
 * One banner item of a home page: type 1 is a picture, 2 the video (picurl is then its cover).
 * The URLs are full URLs.
 */
public class CoverBean {
    public int type;
    public String picurl;
    public String videourl;

    public CoverBean(int type, String picurl, String videourl) {
        this.type = type;
        this.picurl = picurl;
        this.videourl = videourl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
