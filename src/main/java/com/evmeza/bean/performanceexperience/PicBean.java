package com.evmeza.bean.performanceexperience;

/**
 * One picture of a performance experience: type 200 is a photo, 100 a video whose cover is
 * picUrl.
 */
public class PicBean {
    private String picUrl;
    private String videoUrl;
    private int type;

    public PicBean(String picUrl, String videoUrl, int type) {
        this.picUrl = picUrl;
        this.videoUrl = videoUrl;
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }
}
