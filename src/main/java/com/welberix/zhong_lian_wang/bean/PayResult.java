package com.welberix.zhong_lian_wang.bean;

import java.util.Map;

/**
 * The result of an Alipay payment, read from the map the SDK's payV2 hands back: "resultStatus"
 * (e.g. "9000" paid, "6001" cancelled) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
