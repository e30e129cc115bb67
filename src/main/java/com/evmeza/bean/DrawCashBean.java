/*
 * Reply holder whose data carries the bank name, account number and account holder of the bound
 * card; code and msg give the status.
 */
package com.evmeza.bean;

/**
 * 获取我的提现申请 (/api/wallet/drawCash/get): the bound bank card. Both bank fields are
 * null while no card is bound.
 */
public class DrawCashBean {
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

    /**
     * The three fields are strings exactly as the server sends them; null in both bank fields
     * marks the unbound state.
     */
    public static class DataBean {
        private String bankName;
        /**
         * The account number is kept as a string, so leading zeros and long runs of digits survive
         * unchanged.
         */
        private String bankAccount;
        private String accountName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
