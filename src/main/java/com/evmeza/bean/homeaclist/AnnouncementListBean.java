/*
 * Reply holder for one page of announcements, from the home list or a type-2 search. Each item
 * carries the activity, its pay, its occupation and its publisher.
 */
package com.evmeza.bean.homeaclist;

import java.util.List;

/**
 * 公告列表 (/api/announcement/auth/home/list, /api/auth/search with type 2).
 */
public class AnnouncementListBean {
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
     * activityEmolument is in fen. publishType 1 is a paid announcement; publisherType 1 is a
     * person, anything else a company. activityStartTime in epoch ms.
     */
    public static class DataBean {
        private String id;
        private String activityName;
        private String occupationName;
        /**
         * An int, so a missing key reads 0.
         */
        private int activityNumber;
        /**
         * Pay in fen as a long: 30000 fen is 300.00 yuan, and a long also holds values beyond int
         * range.
         */
        private long activityEmolument;
        private String activityRequireDescription;
        /**
         * As an int a missing key reads 0, which is not the paid value 1, so such an announcement
         * counts as unpaid.
         */
        private int publishType;
        /**
         * Any value other than 1, including the 0 a missing key gives, counts as a company.
         */
        private int publisherType;
        private String publisherName;
        private String publisherAvatar;
        /**
         * A boxed Long, so a missing start time stays null instead of 0; unboxing it into a long
         * without a null check throws NullPointerException.
         */
        private Long activityStartTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public int getActivityNumber() {
            return activityNumber;
        }

        public void setActivityNumber(int activityNumber) {
            this.activityNumber = activityNumber;
        }

        public long getActivityEmolument() {
            return activityEmolument;
        }

        public void setActivityEmolument(long activityEmolument) {
            this.activityEmolument = activityEmolument;
        }

        public String getActivityRequireDescription() {
            return activityRequireDescription;
        }

        public void setActivityRequireDescription(String activityRequireDescription) {
            this.activityRequireDescription = activityRequireDescription;
        }

        public int getPublishType() {
            return publishType;
        }

        public void setPublishType(int publishType) {
            this.publishType = publishType;
        }

        public int getPublisherType() {
            return publisherType;
        }

        public void setPublisherType(int publisherType) {
            this.publisherType = publisherType;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public String getPublisherAvatar() {
            return publisherAvatar;
        }

        public void setPublisherAvatar(String publisherAvatar) {
            this.publisherAvatar = publisherAvatar;
        }

        /**
         * May return null; check it before formatting the time.
         */
        public Long getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(Long activityStartTime) {
            this.activityStartTime = activityStartTime;
        }
    }
}
