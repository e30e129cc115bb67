/*
 * Plain reply holder with the server's status code and message; the setters let a JSON parser fill
 * it.
 */
package com.evmeza.bean;

/**
 * 重置密码返回 (/api/auth/resetpass through rx_resetpass).
 */
public class ChangeBean {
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
