// Stand-in for the Alipay SDK (com.alipay.sdk): payment is billing, and no payment can be made through this
// stand-in, so every payment ends unpaid (result status 6001, cancelled) and nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs a payment for the signed order string on the calling (worker) thread and hands back its
     * result: resultStatus, result and memo. Here the payment never completes.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "订单信息为空" : "用户取消支付");
        return result;
    }
}
