/*
 * Carries the transaction flow for one announcement as a code, a message and a list of entries.
 * Each entry records the announcement, a business type, an amount, the account used, a third-party
 * order id and a creation time. All of these are stored and returned unchanged.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 【我的-钱包】获取交易流水 (/api/order/balance/list) of one announcement.
 */
public class OrderdetailsBean {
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
     * accountType: 0 wallet, 1 WeChat, 2 Alipay, 3 deposit. amount in fen.
     */
    public static class DataBean {
        private String announcementName;
        private String announcementId;
        private int bizType;
        /**
         * Null until set, and unboxing a null Long throws NullPointerException. For example, 100
         * fen is 1.00 yuan.
         */
        private Long amount;
        /**
         * Defaults to 0, which reads as wallet, so an entry never given an account type shows as a
         * wallet payment. Values outside 0 to 3 have no meaning in the comment above.
         */
        private int accountType;
        /**
         * Stored as text, so any leading zeros or letters in the id are kept.
         */
        private String thirdPartyOrderId;
        /**
         * Epoch milliseconds; dividing by 1000 gives seconds.
         */
        private long createTime;

        public String getAnnouncementName() {
            return announcementName;
        }

        public void setAnnouncementName(String announcementName) {
            this.announcementName = announcementName;
        }

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getThirdPartyOrderId() {
            return thirdPartyOrderId;
        }

        public void setThirdPartyOrderId(String thirdPartyOrderId) {
            this.thirdPartyOrderId = thirdPartyOrderId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
