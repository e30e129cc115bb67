package com.evmeza.bean;

/**
 * 完善个人/企业信息返回 (/api/profile through rx_gr and rx_gs).
 */
public class PersonBean {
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
