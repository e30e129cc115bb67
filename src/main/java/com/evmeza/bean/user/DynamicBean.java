/*
 * Carries the response for a person's dynamics as a code, a message and a list of day groups, each
 * holding a date string and that day's dynamics. The nesting runs from DynamicBean to DataBean to
 * DynamicsBean. Every getter returns exactly what its setter stored, lists included, with no copy
 * or check.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * [my]动态 (/api/auth/dynamic): one person's dynamics grouped by day.
 */
public class DynamicBean {
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before iterating the day
     * groups.
     */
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

    public static class DataBean {
        private String date;
        /**
         * Null or empty lists are stored as given, and a day group with no dynamics has no first
         * entry to carry the date flag.
         */
        private List<DynamicsBean> dynamics;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DynamicsBean> getDynamics() {
            return dynamics;
        }

        public void setDynamics(List<DynamicsBean> dynamics) {
            this.dynamics = dynamics;
        }

        /**
         * date is copied on the client from the day group to the first dynamic of that day, and
         * setDate(true) marks that dynamic as the one that shows it.
         */
        public static class DynamicsBean {
            private String preciseTime;
            private String title;
            private String video;
            private String videoIndex;
            private List<String> photos;
            /**
             * Read through getDate and written through setDate(String). The boolean overload
             * further down writes a different field, so the argument type picks which one changes:
             * setDate("x") sets this text, and setDate(true) sets the flag.
             */
            private String date;

            public String getPreciseTime() {
                return preciseTime;
            }

            public void setPreciseTime(String preciseTime) {
                this.preciseTime = preciseTime;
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

            public String getVideoIndex() {
                return videoIndex;
            }

            public void setVideoIndex(String videoIndex) {
                this.videoIndex = videoIndex;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public void setPhotos(List<String> photos) {
                this.photos = photos;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Defaults to false, so isDate() reports true only for dynamics explicitly marked with
             * setDate(true).
             */
            private boolean isDate;

            public boolean isDate() {
                return isDate;
            }

            public void setDate(boolean isDate) {
                this.isDate = isDate;
            }
        }
    }
}
