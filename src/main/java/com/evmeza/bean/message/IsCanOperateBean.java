/*
 * Carries the answer to whether an invited user may still act on an invitation: code and msg
 * describe the response, and data holds one status number.
 */
package com.evmeza.bean.message;

/**
 * 检验被邀请人是否可以操作 (/api/announcement/isCanOperate).
 */
public class IsCanOperateBean {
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
     * 1 may accept or refuse, 2 accepted, 3 refused, 4 to 6 no longer open.
     */
    public static class DataBean {
        /**
         * An unset status reads as 0, which lies outside the documented 1 to 6 range.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
