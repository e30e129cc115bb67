/*
 * Holds the occupation list response: a code, a message and a list of id and name pairs, one per
 * occupation, stored as given with no lookup or validation.
 */
package com.evmeza.bean.payment;

import java.util.List;

/**
 * 获取职业列表 (/api/auth/occupationList).
 */
public class OccupationBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String id is carried exactly as received and is compared as text, not as a number.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
