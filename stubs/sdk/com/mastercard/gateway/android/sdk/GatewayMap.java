// Stand-in for the Mastercard Gateway Android SDK (com.mastercard.gateway.android.sdk), which the Maven registry
// does not serve. Only the members the app calls.
package com.mastercard.gateway.android.sdk;

import java.util.LinkedHashMap;

public class GatewayMap extends LinkedHashMap<String, Object> {

    public GatewayMap set(String key, Object value) {
        put(key, value);
        return this;
    }
}
