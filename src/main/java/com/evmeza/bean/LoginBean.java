package com.evmeza.bean;

import java.util.List;

/**
 * 登录返回 (/api/auth/sms, /api/auth/password): the token, the user id and the user's
 * occupations.
 */
public class LoginBean {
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
        private String access_token;
        private String userId;
        private List<OccupationIdBean> occupationId;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<OccupationIdBean> getOccupationId() {
            return occupationId;
        }

        public void setOccupationId(List<OccupationIdBean> occupationId) {
            this.occupationId = occupationId;
        }

        /**
         * One occupation of the user; its id becomes a push tag.
         */
        public static class OccupationIdBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
