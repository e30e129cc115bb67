/*
 * Carries the response of the order list as a code, a message and a list of orders, each naming an
 * announcement by id and name with an amount and a creation time. Getters return the stored values
 * unchanged.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * [my]获取订单列表 (/api/order/list).
 */
public class MyOrderBean {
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
     * amount in fen, createTime in epoch ms.
     */
    public static class DataBean {
        private String announcementId;
        private String announcementName;
        /**
         * Boxed, so it is null until set, and unboxing it, for example in amount / 100.0, then
         * throws NullPointerException. A value of 2599 fen reads as 25.99 yuan.
         */
        private Long amount;
        /**
         * A primitive, so it reads 0 rather than null when unset.
         */
        private long createTime;

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public String getAnnouncementName() {
            return announcementName;
        }

        public void setAnnouncementName(String announcementName) {
            this.announcementName = announcementName;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
