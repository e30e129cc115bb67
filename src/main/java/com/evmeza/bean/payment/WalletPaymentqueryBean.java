/*
 * Holds the answer to whether the wallet has a payment password: the answer lies in code, and data
 * carries one payer string.
 */
package com.evmeza.bean.payment;

/**
 * 查询钱包是否设置过密码 (/api/wallet/set/query): code 0 means a password is set.
 */
public class WalletPaymentqueryBean {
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
         * Reached only through getData, which is null until set, so that null check comes first.
         */
        private String payer;

        public String getPayer() {
            return payer;
        }

        public void setPayer(String payer) {
            this.payer = payer;
        }
    }
}
