/*
 * Holds the response that hands out short-lived OSS credentials for picture uploads: code, msg and
 * a DataBean with an access key id and secret, a security token, a role ARN and an expiry time.
 * The key id, key secret and token form one credential set. The bean keeps them side by side but
 * does not check or refresh them.
 */
package com.evmeza.bean.payment;

/**
 * 提交上传图片 (/api/order/uploadPic): temporary OSS credentials.
 */
public class UploadPicBean {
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
     * expiration is the epoch ms at which the credentials run out.
     */
    public static class DataBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String roleArn;
        /**
         * The expiry is a String even though it holds epoch milliseconds. It must be parsed, for
         * example with Long.parseLong, before it is compared with System.currentTimeMillis(), and
         * a null or non-numeric value throws at that step.
         */
        private String expiration;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getRoleArn() {
            return roleArn;
        }

        public void setRoleArn(String roleArn) {
            this.roleArn = roleArn;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }
    }
}
