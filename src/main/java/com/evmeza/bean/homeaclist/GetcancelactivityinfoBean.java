package com.evmeza.bean.homeaclist;

/**
 * 获取取消活动信息 (/api/announcement/getCancelActivityInfo): data is the text shown
 * before the user confirms the cancellation.
 */
public class GetcancelactivityinfoBean {
    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
