/*
 * Stand-in for Razorpay's checkout library: a payment service is not rebuilt here (see Checkout).
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
