/*
 * Reply holder shared by the invitation list and the list of services the user signed up for; both
 * replies use the same row shape.
 */
package com.evmeza.bean.homeaclist;

import java.util.List;

/**
 * 邀请列表 (/api/myActivity/list) and 自己报名的服务列表 (/api/mytoAttend/list).
 */
public class InvitationListBean {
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
     * createTime is the date text shown in the row.
     */
    public static class DataBean {
        /**
         * announcementId, not a row id, links each row back to its announcement.
         */
        private String announcementId;
        private String occupationName;
        /**
         * A long, so large amounts fit without overflow.
         */
        private long activityEmolument;
        private String activityName;
        /**
         * Unlike the epoch-millisecond Long in AnnouncementListBean, this is ready-made text, so
         * it is shown without formatting and cannot be compared as a number.
         */
        private String createTime;

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public long getActivityEmolument() {
            return activityEmolument;
        }

        public void setActivityEmolument(long activityEmolument) {
            this.activityEmolument = activityEmolument;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
