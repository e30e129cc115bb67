/*
 * Holds the personal résumé list response: a code, a message and a list of
 * PerformanceexperienceData entries; the list stays null until setData is called.
 */
package com.evmeza.bean.performanceexperience;

import java.util.List;

/**
 * 个人简历列表 (/api/auth/performance/list).
 */
public class PerformanceexperienceRootBean {
    private int code;
    private String msg;
    private List<PerformanceexperienceData> data;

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

    public List<PerformanceexperienceData> getData() {
        return data;
    }

    public void setData(List<PerformanceexperienceData> data) {
        this.data = data;
    }
}
