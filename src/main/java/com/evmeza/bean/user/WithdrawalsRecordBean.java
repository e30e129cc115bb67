/*
 * Carries the withdrawal records as a code, a message and a list of requests, each with a
 * withdrawal type, an account, an amount, a status and a creation time. Getters return the stored
 * values unchanged.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 获取提现申请记录 (/api/wallet/drawCash/record).
 */
public class WithdrawalsRecordBean {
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
     * cashWithdrawalType 1 Alipay, 3 bank card. amount in fen. status 0 pending, 1 paid, 2 refused.
     */
    public static class DataBean {
        /**
         * Defaults to 0, which is neither of the listed types.
         */
        private int cashWithdrawalType;
        private String account;
        /**
         * Boxed, so it may be null and then throws NullPointerException when unboxed. For example,
         * 5000 fen is 50.00 yuan.
         */
        private Long amount;
        /**
         * Defaults to 0, so a request with no status set reads as pending.
         */
        private int status;
        /**
         * Epoch milliseconds; it stays 0 until setCreateTime is called.
         */
        private long createTime;

        public int getCashWithdrawalType() {
            return cashWithdrawalType;
        }

        public void setCashWithdrawalType(int cashWithdrawalType) {
            this.cashWithdrawalType = cashWithdrawalType;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
