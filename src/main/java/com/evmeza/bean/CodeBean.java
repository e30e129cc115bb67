package com.evmeza.bean;

/**
 * Reply of the calls that only report success or failure (code 0 means success).
 */
public class CodeBean {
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
