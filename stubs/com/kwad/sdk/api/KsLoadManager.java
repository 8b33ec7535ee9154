package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for the ad SDK's loader: answers from the scene, an ad for a position id above zero, else an error. */
public class KsLoadManager {
    public static final int ERROR_INVALID_POSITION = 40003;

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (scene.getPosId() > 0) {
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd(scene.getPosId())));
        } else {
            listener.onError(ERROR_INVALID_POSITION, "invalid position id " + scene.getPosId());
        }
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);
    }
}
