/*
 * Plain reply holder carrying only the server's status code and message text, filled through its
 * setters.
 */
package com.evmeza.bean;

/**
 * 获取手机号修改验证码返回 (/api/user).
 */
public class ChangePhoneBean {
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
