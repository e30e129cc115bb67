/*
 * Holds the private-message list response as two levels: a list of day groups, each with a date
 * label and that day's messages. The innermost MessagesBean carries the received fields of one
 * message beside the client-side date and time. Nothing here groups or orders messages, so any
 * regrouping has to set those two client fields again.
 */
package com.evmeza.bean.message;

import java.util.List;

/**
 * 私信消息列表 (/api/message/my/list): messages grouped by day.
 */
public class MessageMyListBean {
    private int code;
    private String msg;
    /**
     * Day groups in the order given; null until setData is called.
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
         * Messages of this day in the order given; null if never set, so a day group can exist
         * without a message list.
         */
        private List<MessagesBean> messages;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * date and time are set on the client: time marks the first message of a day, which
         * shows the day's date.
         */
        public static class MessagesBean {
            private int type;
            private String linkId;
            private int showStatus;
            private int relation;
            private String title;
            private String content;
            /**
             * A text timestamp of this message, kept apart from the group's date string; neither
             * is parsed here.
             */
            private String preciseTime;
            private String date;
            /**
             * A primitive boolean, so every message starts false until it is set. For a day with
             * three messages, only the first is set true, and the day's date is shown once above
             * it.
             */
            private boolean time;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLinkId() {
                return linkId;
            }

            public void setLinkId(String linkId) {
                this.linkId = linkId;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(int showStatus) {
                this.showStatus = showStatus;
            }

            public int getRelation() {
                return relation;
            }

            public void setRelation(int relation) {
                this.relation = relation;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPreciseTime() {
                return preciseTime;
            }

            public void setPreciseTime(String preciseTime) {
                this.preciseTime = preciseTime;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public boolean isTime() {
                return time;
            }

            public void setTime(boolean time) {
                this.time = time;
            }
        }
    }
}
