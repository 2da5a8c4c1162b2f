package payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the payment provider's SDK, a billing service. No payment is ever made here:
 * every request answers unpaid, on the main thread, so the order stays unpaid.
 */
public class PayService {

    public interface PayCallback {
        void onResult(boolean paid);
    }

    public static void pay(Activity activity, String orderNumber, float amount, final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(false);
            }
        });
    }
}
