/*
 * Holds the search record response: code, msg and a DataBean with two plain string lists, popular
 * searches and the caller's own history.
 */
package com.evmeza.bean.search;

import java.util.List;

/**
 * 获取搜索记录 (/api/search/record).
 */
public class SearchRecordBean {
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
         * Both lists are stored as given, with no trimming, de-duplication or size limit, so a
         * repeated term appears as often as it was sent, and either list is null if never set.
         */
        private List<String> hotSearch;
        private List<String> searchHistory;

        public List<String> getHotSearch() {
            return hotSearch;
        }

        public void setHotSearch(List<String> hotSearch) {
            this.hotSearch = hotSearch;
        }

        public List<String> getSearchHistory() {
            return searchHistory;
        }

        public void setSearchHistory(List<String> searchHistory) {
            this.searchHistory = searchHistory;
        }
    }
}
