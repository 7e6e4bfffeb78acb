// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), which no registry here
// serves and which takes money: it pays nothing and answers unpaid (resultStatus "4000"). Only a
// test may set answerPaid, to see the app's paid branch ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a signed order string; the answer is Alipay's result map.
 */
public class PayTask {
    /** Set only by tests: answer paid instead of unpaid. */
    public static boolean answerPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "4000");
        return result;
    }
}
