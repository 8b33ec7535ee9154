package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's ad description: its position, and whether the user clicks or skips it. */
public class AdInfo {
    public final long posId;
    public boolean clicked;
    public boolean skipped;

    public AdInfo(long posId) {
        this.posId = posId;
    }
}
