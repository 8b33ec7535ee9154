package com.kwad.sdk.api;

/** Stand-in for the ad SDK's entry point (the SDK can't be had here): hands out the one loader. */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
