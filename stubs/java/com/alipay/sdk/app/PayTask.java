package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask. No Alipay app exists here, so a payment answers "6001" (the user
 * left without paying); only a test's own call to setNextPaymentPaid(true) makes the next one
 * answer "9000" (paid).
 */
public class PayTask {
    private static boolean nextPaymentPaid;

    public PayTask(Activity activity) {
    }

    /** Test hook: whether the next payV2 answers paid. Each payV2 uses it up. */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    /** Answers with the keys resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaymentPaid;
            nextPaymentPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
