/*
 * Keeps only resultStatus from the raw map; other entries are dropped.
 */
package com.lordelia.tlhongdou.utils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map）
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            // A null map leaves resultStatus null, which getResultStatus turns into an empty
            // string.
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    /**
     * 结果码：9000 成功，8000 处理中，6001 取消 ...；没有时返回 ""
     */
    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }
}
