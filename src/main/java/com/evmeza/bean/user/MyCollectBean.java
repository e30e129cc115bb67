/*
 * Carries the response of the collect list as a code, a message and a list of entries, each with a
 * target user id, an avatar, a name and occupation names. Every getter returns the stored value
 * unchanged, and data stays null until setData is called.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 获取签约 (/api/collect/myList).
 */
public class MyCollectBean {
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
     * occupationName holds the names separated by spaces.
     */
    public static class DataBean {
        private String targetUserId;
        private String avatar;
        private String name;
        /**
         * For example, a value of "A B" yields two names when split on a space, and a single name
         * contains no space at all.
         */
        private String occupationName;

        public String getTargetUserId() {
            return targetUserId;
        }

        public void setTargetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }
    }
}
