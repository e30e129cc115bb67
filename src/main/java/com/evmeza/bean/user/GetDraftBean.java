/*
 * Models a server reply about an activity draft: an int status code, a message and one nested
 * DataBean holding the draft's fields. Both levels are plain mutable holders with paired getters
 * and setters and no validation. The data field stays null until setData is called, so a reply can
 * carry a code and message with no draft at all.
 */
package com.evmeza.bean.user;

/**
 * 获取活动草稿
 */
public class GetDraftBean {
    /**
     * The meaning of particular code values is not defined in this class; it only carries whatever
     * number is set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, independent of code and msg.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer GetDraftBean instance; it holds the
     * draft's own fields.
     */
    public static class DataBean {
        private String occupationId;
        private String activityJobContent;
        /**
         * Number, pay and sex are ints, so an unset value reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int activityNumber;
        private int activityEmolument;
        private String activityContacts;
        private String activityContactWay;
        private int sex;
        private String publisherId;
        private String activityName;
        /**
         * Like the int fields, this long defaults to 0 when never set.
         */
        private long createTime;
        /**
         * An int code with no allowed range checked here; any value is stored as given.
         */
        private int showStatus;
        /**
         * Kept as a String, unlike the numeric number and pay fields, so any text passes through
         * unchanged.
         */
        private String activitiesScale;
        private String activityRequireDescription;

        public String getActivitiesScale() {
            return activitiesScale;
        }

        public void setActivitiesScale(String activitiesScale) {
            this.activitiesScale = activitiesScale;
        }

        public String getActivityRequireDescription() {
            return activityRequireDescription;
        }

        public void setActivityRequireDescription(String activityRequireDescription) {
            this.activityRequireDescription = activityRequireDescription;
        }

        public String getActivityContacts() {
            return activityContacts;
        }

        public void setActivityContacts(String activityContacts) {
            this.activityContacts = activityContacts;
        }

        public String getPublisherId() {
            return publisherId;
        }

        public void setPublisherId(String publisherId) {
            this.publisherId = publisherId;
        }

        public String getActivityJobContent() {
            return activityJobContent;
        }

        public void setActivityJobContent(String activityJobContent) {
            this.activityJobContent = activityJobContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getOccupationId() {
            return occupationId;
        }

        public void setOccupationId(String occupationId) {
            this.occupationId = occupationId;
        }

        public String getActivityContactWay() {
            return activityContactWay;
        }

        public void setActivityContactWay(String activityContactWay) {
            this.activityContactWay = activityContactWay;
        }

        public int getActivityEmolument() {
            return activityEmolument;
        }

        public void setActivityEmolument(int activityEmolument) {
            this.activityEmolument = activityEmolument;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public int getActivityNumber() {
            return activityNumber;
        }

        public void setActivityNumber(int activityNumber) {
            this.activityNumber = activityNumber;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

}
