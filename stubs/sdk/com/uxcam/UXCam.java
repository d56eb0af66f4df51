// Stand-in for the UXCam SDK (com.uxcam), which the Maven registry does not serve.
// Only the members the app calls. Session recording is not rebuilt: starting does nothing but log.
package com.uxcam;

import android.util.Log;

import com.uxcam.datamodel.UXConfig;

public final class UXCam {

    private UXCam() {
    }

    public static void startWithConfiguration(UXConfig config) {
        Log.d("UXCam", "session recording is not available; config " + config);
    }
}
