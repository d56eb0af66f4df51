// Stand-in for Google Analytics (com.google.android.gms.analytics), which the Maven registry does not serve.
// Only the members the app calls. Analytics is not rebuilt: hits go to the log and nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", trackingId + " screen=" + screenName + " " + hit);
    }
}
