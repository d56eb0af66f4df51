// Stand-in for the Mastercard Gateway Android SDK (com.mastercard.gateway.android.sdk), which the Maven registry
// does not serve. Only the members the app calls. Billing is not rebuilt: updateSession answers unpaid (onError)
// unless test code has set the static switch `paid`.
package com.mastercard.gateway.android.sdk;

import android.os.Handler;
import android.os.Looper;

public class Gateway {

    public enum Region {
        ASIA_PACIFIC
    }

    /** Set by test code only: when true, updateSession accepts the card details. */
    public static volatile boolean paid = false;

    private String merchantId;
    private Region region;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /** Answers on the main thread, as the callback touches views. */
    public void updateSession(String sessionId, String apiVersion, GatewayMap request, GatewayCallback callback) {
        final boolean accepted = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accepted) {
                callback.onSuccess(new GatewayMap().set("session.id", sessionId));
            } else {
                callback.onError(new IllegalStateException("Payment gateway unavailable: the card was not accepted"));
            }
        });
    }
}
