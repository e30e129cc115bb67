/*
 * Carries the response of a person's "my" page as a code, a message and one profile. The profile
 * holds a name, an avatar, an image, several int flags, a mark and a list of counts. The mark
 * decides how countList is read, because the same list carries a different sequence of counts for
 * a person and for a company. Getters return the stored values unchanged.
 */
package com.evmeza.bean.user;

import java.util.List;

/**
 * 【邀约】某人我的页 (/api/auth/my/page). data is null when nobody is logged in.
 */
public class PerMyInfoBean {
    private int code;
    private String msg;
    /**
     * A single object rather than a list, so callers must check it for null before reading any
     * profile field.
     */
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
     * mark 1 is a person, anything else a company. countList holds, for a person: published,
     * invitations, waiting to join, commissions, deposit; for a company: published, commissions,
     * deposit.
     */
    public static class DataBean {
        private String name;
        private String avatar;
        private String rotationChart1;
        private int editFlag;
        /**
         * Defaults to 0, which counts as a company, so a profile with no mark is read with the
         * company layout of counts.
         */
        private int mark;
        /**
         * Indices depend on mark. For a person, index 3 is commissions and index 4 the deposit;
         * for a company, index 1 is commissions and index 2 the deposit, so a company list of
         * three entries has no index 3 or 4.
         */
        private List<CountListBean> countList;
        private int identityFlag;
        private int cerfFlag;
        private int tokenFlag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRotationChart1() {
            return rotationChart1;
        }

        public void setRotationChart1(String rotationChart1) {
            this.rotationChart1 = rotationChart1;
        }

        public int getEditFlag() {
            return editFlag;
        }

        public void setEditFlag(int editFlag) {
            this.editFlag = editFlag;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public List<CountListBean> getCountList() {
            return countList;
        }

        public void setCountList(List<CountListBean> countList) {
            this.countList = countList;
        }

        public int getIdentityFlag() {
            return identityFlag;
        }

        public void setIdentityFlag(int identityFlag) {
            this.identityFlag = identityFlag;
        }

        public int getCerfFlag() {
            return cerfFlag;
        }

        public void setCerfFlag(int cerfFlag) {
            this.cerfFlag = cerfFlag;
        }

        public int getTokenFlag() {
            return tokenFlag;
        }

        public void setTokenFlag(int tokenFlag) {
            this.tokenFlag = tokenFlag;
        }

        /**
         * num is shown as it is.
         */
        public static class CountListBean {
            private String num;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
