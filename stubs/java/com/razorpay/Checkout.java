/*
 * Stand-in for Razorpay's checkout: a payment service is not rebuilt here, so no payment is ever
 * taken. open() answers the activity, a PaymentResultListener, with onPaymentError on the main
 * thread, as the real checkout answers after its own screen; only a test's own call to
 * payNextWith makes the next open() report that payment id instead.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private static String nextPaymentId;

    /** For tests only: the next open() reports this payment id as paid. */
    public static void payNextWith(String paymentId) {
        nextPaymentId = paymentId;
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paymentId = nextPaymentId;
        nextPaymentId = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId == null) {
                    listener.onPaymentError(PAYMENT_CANCELED, "No payment service in this build");
                } else {
                    listener.onPaymentSuccess(paymentId);
                }
            }
        });
    }
}
