/*
 * Holds one response of the caller's published-list request: an int status code, a message text
 * and a list of DataBean rows, each a flat record of one published activity. The getters and
 * setters only read and write fields, with no check or conversion, so a list that was never set
 * stays null rather than empty.
 */
package com.evmeza.bean.homeaclist;

import java.util.List;

/**
 * 获取自己的发布列表 (/api//myPublish/list).
 */
public class PublishedListBean {
    private int code;
    private String msg;
    /**
     * Rows keep the order they were given in; the field is null until setData is called.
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

    /**
     * showStatus: 0 待发布, 1 邀请中, 2 进行中, 3 待结算, 4 已结算, 5 活动结束. Times in epoch ms.
     */
    public static class DataBean {
        private String id;
        /**
         * A primitive int reads 0 when it is never set, and 0 is also one of the documented status
         * values, so a missing status cannot be told apart from status 0.
         */
        private int showStatus;
        private String publisherAvatar;
        private String publisherName;
        private String activityName;
        private String occupationName;
        private int activityNumber;
        /**
         * Epoch milliseconds need a long: a value such as 1,700,000,000,000 is far above
         * Integer.MAX_VALUE (2,147,483,647) and would overflow an int.
         */
        private long activityStartTime;
        private long activityEndTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public String getPublisherAvatar() {
            return publisherAvatar;
        }

        public void setPublisherAvatar(String publisherAvatar) {
            this.publisherAvatar = publisherAvatar;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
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

        public long getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(long activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public long getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(long activityEndTime) {
            this.activityEndTime = activityEndTime;
        }
    }
}
