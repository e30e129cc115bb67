/*
 * Reply holder listing the artists attached to one announcement in a requested status. Each row
 * pairs the artist's profile with an age and an optional answer reason. The profile also carries
 * an istrue flag that only the client sets, used for ticking rows.
 */
package com.evmeza.bean.homeaclist;

import java.util.List;

/**
 * 获取发布的公告详情 (/api/announcement/auth/detail/get): the artists of one
 * announcement in the requested status.
 */
public class MyAcDetailsBean {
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

    /**
     * reason is null while the artist has not answered.
     */
    public static class DataBean {
        /**
         * age sits on the row, not on ArtisteBean; as an int, a missing key reads 0.
         */
        private int age;
        /**
         * Only null means no answer, so checks should test for null rather than for emptiness.
         */
        private String reason;
        private ArtisteBean artiste;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public ArtisteBean getArtiste() {
            return artiste;
        }

        public void setArtiste(ArtisteBean artiste) {
            this.artiste = artiste;
        }

        /**
         * sex "1" is male. istrue is set on the client when the row is ticked for an invitation.
         */
        public static class ArtisteBean {
            private String id;
            private String userId;
            private String stageName;
            private String avatar;
            /**
             * Both states are plain ints as sent, with no constants defined here; a missing key
             * reads 0.
             */
            private int identityAuthenticatedState;
            private int aptitudeAuthenticatedState;
            /**
             * sex is a string, so compare it with "1".equals(sex), which also handles null, rather
             * than with ==.
             */
            private String sex;
            private String cityId;
            private String occupationName;
            /**
             * The reply does not carry this flag, so it is false after parsing. Only the client
             * sets it, so freshly parsed rows start unticked.
             */
            private boolean istrue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIdentityAuthenticatedState() {
                return identityAuthenticatedState;
            }

            public void setIdentityAuthenticatedState(int identityAuthenticatedState) {
                this.identityAuthenticatedState = identityAuthenticatedState;
            }

            public int getAptitudeAuthenticatedState() {
                return aptitudeAuthenticatedState;
            }

            public void setAptitudeAuthenticatedState(int aptitudeAuthenticatedState) {
                this.aptitudeAuthenticatedState = aptitudeAuthenticatedState;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getOccupationName() {
                return occupationName;
            }

            public void setOccupationName(String occupationName) {
                this.occupationName = occupationName;
            }

            public boolean isIstrue() {
                return istrue;
            }

            public void setIstrue(boolean istrue) {
                this.istrue = istrue;
            }
        }
    }
}
