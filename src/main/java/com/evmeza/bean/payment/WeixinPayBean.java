/*
 * Holds the WeChat order response from the pay host: a status text and a PayParamsBean with the
 * values needed to build a payment request. Unlike the code and msg beans, the status is a string,
 * so it is tested with equals("SUCCESS") rather than a numeric comparison.
 */
package com.evmeza.bean.payment;

/**
 * 微信支付下单 (/api/wxpay/create_order on the pay host). retCode is "SUCCESS" or "FAIL".
 */
public class WeixinPayBean {
    private String retCode;
    private PayParamsBean payParams;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParamsBean payParams) {
        this.payParams = payParams;
    }

    /**
     * The fields of the WeChat PayReq.
     */
    public static class PayParamsBean {
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Kept as a String, so it goes into the request exactly as received, with no number
         * formatting applied.
         */
        private String timeStamp;
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
