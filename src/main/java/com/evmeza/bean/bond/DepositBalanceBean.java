/*
 * Reply holder for the deposit balance query; data wraps a single balance string.
 */
package com.evmeza.bean.bond;

/**
 * 【我的钱包】查询保障金余额 (/api/deposit/balance). balance is the text shown, in yuan.
 */
public class DepositBalanceBean {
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
         * Kept as text already in yuan, so it is shown as it is, without the conversion from fen
         * that the ledger amounts need.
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
