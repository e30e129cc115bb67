package com.evmeza.bean.payment;

import java.util.Map;

/**
 * Result of an Alipay PayTask.payV2 call, read from the map the SDK returns: resultStatus
 * ("9000" means paid), result (the signed result text) and memo (a message for the user).
 * Keys missing from the map, or a null map, leave the fields null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
