/*
 * Carries the response of the draft list as a code, a message and a list of drafts. Each draft
 * describes an activity with its occupation, scale, head count, pay, sex and creation time. The
 * setters store values without checks, and the list reference is stored as given, so its order is
 * the order in which drafts are addressed.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 获取草稿列表 (/api/announcement/drafts/list). Drafts are addressed by their index in
 * this list.
 */
public class MyDraftBean {
    private int code;
    private String msg;
    /**
     * A draft is addressed by its index, so filtering or reordering this list before using an
     * index would point at a different draft; index 0 is the first entry as received.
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
     * activityEmolument in fen, createTime in epoch ms.
     */
    public static class DataBean {
        private String activityName;
        private String occupationId;
        private String occupationName;
        private String activitiesScale;
        private int activityNumber;
        /**
         * An int of fen caps the pay at 2147483647 fen, about 21474836.47 yuan. For example, 1500
         * fen shows as 15.00 yuan after dividing by 100.
         */
        private int activityEmolument;
        private int sex;
        /**
         * Milliseconds, so divide by 1000 for seconds. It stays 0 if setCreateTime is never
         * called.
         */
        private long createTime;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getOccupationId() {
            return occupationId;
        }

        public void setOccupationId(String occupationId) {
            this.occupationId = occupationId;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public String getActivitiesScale() {
            return activitiesScale;
        }

        public void setActivitiesScale(String activitiesScale) {
            this.activitiesScale = activitiesScale;
        }

        public int getActivityNumber() {
            return activityNumber;
        }

        public void setActivityNumber(int activityNumber) {
            this.activityNumber = activityNumber;
        }

        public int getActivityEmolument() {
            return activityEmolument;
        }

        public void setActivityEmolument(int activityEmolument) {
            this.activityEmolument = activityEmolument;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
