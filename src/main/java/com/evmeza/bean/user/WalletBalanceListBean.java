/*
 * Carries the wallet flow as a code, a message and a list of entries. Each entry has a business
 * type, an announcement name, a creation time, an amount and a fund direction. Getters return the
 * stored values unchanged, and data stays null until set.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 【我的-钱包】获取钱包流水 (/api/wallet/balance/list).
 */
public class WalletBalanceListBean {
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
     * amount in fen; fundDirection 1 is income.
     */
    public static class DataBean {
        private int bizType;
        private String announcementName;
        private long createTime;
        /**
         * Boxed, so it may be null and then throws NullPointerException when unboxed. For example,
         * 300 fen is 3.00 yuan.
         */
        private Long amount;
        /**
         * Defaults to 0, which is not 1, so an entry never given a direction does not read as
         * income.
         */
        private int fundDirection;

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getAnnouncementName() {
            return announcementName;
        }

        public void setAnnouncementName(String announcementName) {
            this.announcementName = announcementName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        public int getFundDirection() {
            return fundDirection;
        }

        public void setFundDirection(int fundDirection) {
            this.fundDirection = fundDirection;
        }
    }
}
