/*
 * Stand-in for the Alipay SDK (not served here, and Alipay cannot be reached): only the members this
 * app calls. No Alipay app or cashier is available, so payV2 answers as if the user closed the cashier
 * without paying: resultStatus "6001". Only a test's own call to answerNextPayV2ForTest can make the
 * next payV2 answer something else (e.g. resultStatus "9000", paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by a test: the answer of the next payV2. */
    private static Map<String, String> nextAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook: the next payV2 (from any PayTask) answers with these entries ("resultStatus",
     * "result", "memo"). Only a test calls this.
     */
    public static synchronized void answerNextPayV2ForTest(Map<String, String> answer) {
        nextAnswer = new HashMap<>(answer);
    }

    private static synchronized Map<String, String> takeNextAnswer() {
        Map<String, String> answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }

    /**
     * Pays the order described by orderInfo and answers "resultStatus", "result" and "memo". Called
     * off the main thread, as with the real SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = takeNextAnswer();
        if (answer != null) {
            return answer;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
