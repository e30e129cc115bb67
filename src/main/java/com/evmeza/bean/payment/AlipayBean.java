package com.evmeza.bean.payment;

/**
 * 支付宝下单 (/api/alipay/create_order on the pay host). retCode is "SUCCESS" or "FAIL";
 * payParams is the order string for PayTask.payV2.
 */
public class AlipayBean {
    private String retCode;
    private String payParams;
    private String payOrderId;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
