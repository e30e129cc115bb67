/*
 * Carries the wallet balance response as a code, a message and one data object holding the
 * balance, each returned as stored.
 */
package com.evmeza.bean.user;

/**
 * 【我的-提现】获取钱包余额 (/api/wallet/balance/get). balance is the text shown, in yuan.
 */
public class WalletBalanceGetBean {
    private int code;
    private String msg;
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

    public static class DataBean {
        /**
         * A String, unlike the fen amounts in the other beans, so it is shown without dividing by
         * 100.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
