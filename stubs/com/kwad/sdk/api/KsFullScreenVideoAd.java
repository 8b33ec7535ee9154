package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the ad SDK's full-screen video ad (no ad service is reached): showing it plays at once
 * to the listener set on it: start, a click and a skip where its AdInfo says so, end, dismiss.
 */
public class KsFullScreenVideoAd {
    private final AdInfo KyZ9j4OPV3k4GjUF;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(long posId) {
        KyZ9j4OPV3k4GjUF = new AdInfo(posId);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.singletonMap("posId", KyZ9j4OPV3k4GjUF.posId);
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        listener.onVideoPlayStart();
        if (KyZ9j4OPV3k4GjUF.clicked) {
            listener.onAdClicked();
        }
        if (KyZ9j4OPV3k4GjUF.skipped) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoPlayEnd();
        }
        listener.onPageDismiss();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
