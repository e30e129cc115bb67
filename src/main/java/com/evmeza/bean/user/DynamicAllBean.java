/*
 * Holds one item of the dynamics feed with no code or msg wrapper. It gathers the owner's id, name
 * and avatar, a time text, a title, an optional video and a list of image addresses, and each
 * field is set one by one through its setter.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * One entry of the dynamics feed (/api/auth/allDynamic), filled by the client from the raw
 * JSON. photos holds the video cover first when b is true.
 */
public class DynamicAllBean {
    private String time;
    private String artisteO;
    private String userId;
    private String ownerAvatar;
    private String ownerName;
    private String title;
    private String video;
    /**
     * With b true, a list of four holds the cover at index 0 and three photos at indexes 1 to 3.
     * With b false, all four entries are photos.
     */
    private List<String> photos;
    /**
     * A primitive boolean, so an item whose flag is never set reads false, and its whole list is
     * treated as photos.
     */
    private boolean b;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getArtisteO() {
        return artisteO;
    }

    public void setArtisteO(String artisteO) {
        this.artisteO = artisteO;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }
}
