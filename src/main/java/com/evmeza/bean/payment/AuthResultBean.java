package com.evmeza.bean.payment;

import java.util.Map;

/**
 * Result of an Alipay authorisation, read from the map the SDK returns: resultStatus ("9000"
 * means the call went through), memo, and result, a text of key=value pairs joined by '&'
 * whose result_code ("200" means authorised) is kept as resultCode. With removeBrackets the
 * quotes around each value are dropped.
 */
public class AuthResultBean {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result != null) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("result_code")) {
                    String value = pair.substring(eq + 1);
                    if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    resultCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
