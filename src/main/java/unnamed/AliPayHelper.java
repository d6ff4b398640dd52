/*
 * Runs an Alipay PayTask.payV2 call on a new background thread and posts the result map to a
 * static Handler. The Handler parses the map with PayResult and reports the status through the
 * caller's PayCallback. The callback sits in a static field, so a second pay call made before the
 * first result arrives replaces the callback that receives the first result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayHelper
{
    /**
     * Shared by every pay call, so only the most recently supplied callback is invoked.
     */
    private static PayCallback payCallback;

    @SuppressLint("HandlerLeak")
    private static Handler payHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    PayResult payResult = new PayResult((Map) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // Only the exact status "9000" counts as success. Any other status, including
                    // null, goes to onFailure with the raw status string.
                    if (TextUtils.equals(resultStatus, "9000"))
                        payCallback.onSuccess(resultStatus);
                    else
                        payCallback.onFailure(resultStatus);
                    break;
            }
        }
    };

    public static void pay(final Activity activity, final String resultStr, PayCallback callback)
    {
        payCallback = callback;
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                PayTask alipay = new PayTask(activity);
                // The call runs on the worker thread started below. Its result is handed back
                // through payHandler, so the callback runs on the handler's thread rather than
                // this one.
                Map<String, String> result = alipay.payV2(resultStr, true);
                Logger.logTaggedDebug("aliPay-result", result.toString());
                Message msg = new Message();
                // 1 is the only what-code that handleMessage acts on.
                msg.what = 1;
                msg.obj = result;
                AliPayHelper.payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
