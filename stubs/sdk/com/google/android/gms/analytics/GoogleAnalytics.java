// Stand-in for Google Analytics (com.google.android.gms.analytics), which the Maven registry does not serve.
// Only the members the app calls. Analytics is not rebuilt: hits go to the log and nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker named by its XML configuration resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker("config:" + configResId);
    }
}
