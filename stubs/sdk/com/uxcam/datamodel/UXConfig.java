// Stand-in for the UXCam SDK (com.uxcam), which the Maven registry does not serve.
// Only the members the app calls. Session recording is not rebuilt.
package com.uxcam.datamodel;

public class UXConfig {

    private final String appKey;

    private UXConfig(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "UXConfig(" + appKey + ")";
    }

    public static class Builder {

        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enable) {
            return this;
        }

        public Builder enableImprovedScreenCapture(boolean enable) {
            return this;
        }

        public Builder enableMultiSessionRecord(boolean enable) {
            return this;
        }

        public Builder enableCrashHandling(boolean enable) {
            return this;
        }

        public UXConfig build() {
            return new UXConfig(appKey);
        }
    }
}
