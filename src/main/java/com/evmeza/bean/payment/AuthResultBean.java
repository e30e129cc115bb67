package com.evmeza.bean.payment;

import java.util.Map;

/**
 * Result of an Alipay authorisation, read from the map the SDK returns: resultStatus ("9000"
 * means the call went through), and result, a text of key=value pairs joined by '&' whose
 * result_code ("200" means authorised) is kept as resultCode. With removeBrackets the quotes
 * around that value are dropped.
 */
public class AuthResultBean {
    private String resultStatus;
    private String resultCode;

    public AuthResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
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

    public String getResultCode() {
        return resultCode;
    }
}
