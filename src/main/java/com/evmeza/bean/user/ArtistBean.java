/*
 * Holds an artist list response and serves both the home-page list and the person search: code,
 * msg and one DataBean per artist. Each entry is a flat record of id, display name, occupation
 * name and two image keys. Nothing here turns those keys into full addresses.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 艺人列表 (/api/auth/homePageList) and 搜索人 (/api/auth/search with type 1).
 */
public class ArtistBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * id is the artist's user id. avatar and rotationChart1 (cover) are OSS keys.
     */
    public static class DataBean {
        private String id;
        private String artisteName;
        /**
         * These are storage keys, not full addresses, so they must be turned into a full address
         * before an image loader can fetch them. A null key leaves nothing to load.
         */
        private String avatar;
        private String rotationChart1;
        private String occupationName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArtisteName() {
            return artisteName;
        }

        public void setArtisteName(String artisteName) {
            this.artisteName = artisteName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRotationChart1() {
            return rotationChart1;
        }

        public void setRotationChart1(String rotationChart1) {
            this.rotationChart1 = rotationChart1;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }
    }
}
