// Stand-in for the Mastercard Gateway Android SDK (com.mastercard.gateway.android.sdk), which the Maven registry
// does not serve. Only the members the app calls.
package com.mastercard.gateway.android.sdk;

public interface GatewayCallback {

    void onSuccess(GatewayMap response);

    void onError(Throwable throwable);
}
