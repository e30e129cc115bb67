package com.evmeza.bean;

/**
 * 提交提现申请返回 (api/trans/create_order).
 */
public class CashBean {
    private int code;
    private String msg;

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
}
