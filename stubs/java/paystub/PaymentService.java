package paystub;

/**
 * Stand-in for the WeChat / Alipay payment SDKs, a billing service that is not rebuilt here: it
 * takes the order and always answers unpaid.
 */
public class PaymentService {

    public interface Listener {
        void onPayResult(boolean paid);
    }

    public static void pay(String channel, String orderId, Listener listener) {
        listener.onPayResult(false);
    }
}
