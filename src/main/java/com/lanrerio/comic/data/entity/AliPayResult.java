/*
 * Copies two entries of the SDK's result map into fields at construction; the object never changes
 * afterwards.
 */
package com.lanrerio.comic.data.entity;

import java.util.Map;

/**
 * Not JSON: wraps the map the Alipay SDK's PayTask.payV2 returns. Keys other than resultStatus
 * and result are ignored. A null map leaves both values null.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly and case-sensitively; an empty map, or one that lacks either
        // key, leaves that value null, just as a null map does.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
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
