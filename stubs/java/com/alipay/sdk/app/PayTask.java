// Stand-in for the Alipay SDK (com.alipay.sdk.app), the billing service: no payment happens here,
// so payV2 answers unpaid (resultStatus 6001, "cancelled by the user").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Test-only switch: when not null, payV2 answers this resultStatus (e.g. "9000") instead of
     * "6001". Only a test's own call may set it; no main code sets it.
     */
    public static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and shows nothing, unlike Alipay's payV2, which blocks while its pay screen
     * is up.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus != null ? testResultStatus : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
