package com.evmeza.bean;

/**
 * One cell of a picture/video grid: the picture path (for a video its cover), the video
 * path, and b = true when the cell is a video.
 */
public class VideoBean {
    private String path;
    private String videoPath;
    private boolean b;

    public VideoBean(String path, String videoPath, boolean b) {
        this.path = path;
        this.videoPath = videoPath;
        this.b = b;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isB() {
        return b;
    }
}
