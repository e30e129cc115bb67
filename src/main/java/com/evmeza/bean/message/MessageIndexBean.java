/*
 * Holds the message-centre index response: a code, a message and one DataBean per category. Each
 * entry pairs the category's unread count with a preview of its newest message. The class only
 * stores and returns these values and does no sorting, counting or formatting.
 */
package com.evmeza.bean.message;

import java.util.List;

/**
 * 信息分类 (/api/message/index): one entry per message category.
 */
public class MessageIndexBean {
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
     * showType is the category passed to the message list; count the unread messages; title
     * and preciseTime describe the latest message.
     */
    public static class DataBean {
        private int showType;
        private String name;
        /**
         * Unread total as sent; an unset value reads as 0, the same as no unread messages.
         */
        private int count;
        private String title;
        /**
         * Kept as text rather than a parsed time, so it is shown as received and cannot be
         * compared or sorted as a number here.
         */
        private String preciseTime;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPreciseTime() {
            return preciseTime;
        }

        public void setPreciseTime(String preciseTime) {
            this.preciseTime = preciseTime;
        }
    }
}
