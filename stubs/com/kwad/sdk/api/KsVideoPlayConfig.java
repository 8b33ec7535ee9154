package com.kwad.sdk.api;

/** Stand-in for the ad SDK's play settings: the stand-in ad plays the same either way. */
public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
