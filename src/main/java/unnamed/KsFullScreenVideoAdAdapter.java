/*
 * Adapts a full-screen video ad from the KsAdSDK to the BaseAdAdapter contract. loadAd posts a
 * request through postLoadTask, and the SDK listener either stores the first returned ad and
 * reports onAdLoaded, or calls reloadAd and then notifyLoadFailed. showAd may only run after a
 * successful load: it attaches an interaction listener that turns SDK playback events into
 * adCallback calls, then shows the ad in portrait. getAdInfo reads ad details out of the stored
 * SDK object by reflection, so it also depends on a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdAdapter extends BaseAdAdapter {

    /**
     * Stays null until onFullScreenVideoAdLoad receives a non-empty list, and a later successful
     * load replaces it. showAd checks it for null, but getAdInfo does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Passes every argument unchanged to BaseAdAdapter, which owns the shared state such as logTag
     * and adCallback.
     */
    public KsFullScreenVideoAdAdapter(Context context, AdSlot slot, PositionConfigBean.PositionConfigItem configItem,
                                      AdCallback adCallback, AdRequest adRequest, String appId) {
        super(context, slot, configItem, adCallback, adRequest, appId);
    }

    /**
     * Returns as soon as the request is handed to postLoadTask, so the timing around it measures
     * only the posting, not the SDK load.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        postLoadTask(() -> requestFullScreenVideoAd());
        // elapsed-time check that practically never prints
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710928334150L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the request from createSceneBuilder() and gets its results only through the anonymous
     * listener, which may run after this method has returned.
     */
    private void requestFullScreenVideoAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            // reloadAd runs before notifyLoadFailed, so any retry is started before the failure
            // reaches the caller. The failure message joins the code and the SDK message, with
            // decoded separators between the parts.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AdLogger.logLoad(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                reloadAd();
                notifyLoadFailed(code + StringDecoder.decode("") + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710928334134L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only the first ad in the list is kept, and any further ads are ignored.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                AdLogger.logLoad(logTag, StringDecoder.decode(""));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    // This runs before onAdLoaded, so whatever it takes from the media extra info
                    // is already handled when the caller learns the ad is ready.
                    handleMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                } else {
                    // A null list, an empty list and a null first element all take the same
                    // reload-then-fail path as onError.
                    reloadAd();
                    notifyLoadFailed(StringDecoder.decode(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710928334134L) {
                    System.out.println(elapsed + "");
                }
            }

            // Does nothing but the timing check. Loading is already reported from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710928334134L) {
                    System.out.println(elapsed + "");
                }
            }

        });
        // Covers only the synchronous call into the load manager, not the time until a callback
        // arrives.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710928334150L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * If there is no loaded ad, the SDK reports it as not enabled, or activity is null, the method
     * does nothing and raises no callback.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) makes the video play in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is attached before showFullScreenVideoAd, so events raised as soon as
            // playback begins are not lost.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logShow(logTag, StringDecoder.decode(""));
                    if (adCallback != null) {
                        adCallback.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710928334150L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Dismissing the page raises two callbacks in a fixed order: first
                // onPageDismissed, then onAdClosed.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logShow(logTag, StringDecoder.decode(""));
                    if (adCallback != null) {
                        adCallback.onPageDismissed();
                        adCallback.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710928334150L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logShow(logTag, StringDecoder.decode(""));
                    if (adCallback != null) {
                        adCallback.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710928334150L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logShow(logTag, StringDecoder.decode(""));
                    if (adCallback != null) {
                        adCallback.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710928334150L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Playback errors are only logged with both SDK integers. No adCallback method is
                // called here.
                @Override
                public void onVideoPlayError(int i, int i1) {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logShow(logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + i1);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710928334150L) {
                        System.out.println(elapsed + "");
                    }
                }

                // The start of video playback is what the adapter reports as the ad being shown.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logShow(logTag, StringDecoder.decode(""));
                    if (adCallback != null) {
                        adCallback.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710928334150L) {
                        System.out.println(elapsed + "");
                    }
                }

            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710928334150L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads a private field of the SDK ad object by reflection and casts it to AdInfo. It throws
     * NullPointerException before a successful load, NoSuchFieldException if the field name does
     * not exist on that class, and ClassCastException if the field holds some other type.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode("KyZ9j4OPV3k4GjUF"));
        declaredField.setAccessible(true);
        AdInfo info = (AdInfo) declaredField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710928334150L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * Returns true whether or not an ad has been loaded, so callers must not treat this as a load
     * check.
     */
    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710928334150L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns true in every case, without looking at the loaded ad.
     */
    @Override
    public boolean isAdCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710928334150L) {
            System.out.println(elapsed + "");
        }
        return true;
    }
}
