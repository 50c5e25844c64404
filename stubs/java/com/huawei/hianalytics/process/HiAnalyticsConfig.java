// Stand-in: the HiAnalytics framework's per-type collection settings (collector address and switches).
package com.huawei.hianalytics.process;

public class HiAnalyticsConfig {
    String collectUrl;
    boolean enableMccMnc;

    public static class Builder {
        private final HiAnalyticsConfig config = new HiAnalyticsConfig();

        public Builder setCollectURL(String url) {
            config.collectUrl = url;
            return this;
        }

        public Builder setEnableMccMnc(boolean enable) {
            config.enableMccMnc = enable;
            return this;
        }

        /** This stand-in keeps no sessions and no user UUID: the two switches below change nothing. */
        public Builder setEnableSession(boolean enable) {
            return this;
        }

        public Builder setEnableUUID(boolean enable) {
            return this;
        }

        public HiAnalyticsConfig build() {
            return config;
        }
    }
}
