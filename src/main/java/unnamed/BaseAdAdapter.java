/*
 * Base for ad adapters. It keeps the position config and callback, posts load work to the main
 * thread and builds a scene from the configured ad id. It also allows a bounded number of
 * automatic reloads, while subclasses implement loading, showing, ad info and validity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.KsScene;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

public abstract class BaseAdAdapter {
    /** How often a failed load is tried again before the failure stands. */
    private static final int MAX_RELOADS = 1;

    /**
     * getClass() returns the runtime subclass, so log lines carry the concrete adapter's name.
     */
    protected final String logTag = getClass().getSimpleName();
    protected final AdCallback adCallback;
    private final PositionConfigBean.PositionConfigItem configItem;
    /**
     * This handler is bound to the main looper, so posted tasks run on the UI thread in the order
     * they were posted, whatever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int reloads;

    public BaseAdAdapter(Context context, AdSlot slot, PositionConfigBean.PositionConfigItem configItem,
                         AdCallback adCallback, AdRequest adRequest, String appId) {
        this.configItem = configItem;
        this.adCallback = adCallback;
    }

    protected void postLoadTask(Runnable task) {
        handler.post(task);
    }

    protected KsScene.Builder createSceneBuilder() {
        // Long.parseLong throws NumberFormatException when the ad id is null or not a decimal
        // long.
        return new KsScene.Builder(Long.parseLong(configItem.getAdId()));
    }

    protected void reloadAd() {
        // With MAX_RELOADS at 1, the first call moves reloads from 0 to 1, logs "reload 1" and
        // calls loadAd again. Every later call does nothing.
        if (reloads < MAX_RELOADS) {
            reloads++;
            AdLogger.logLoad(logTag, "reload " + reloads);
            loadAd();
        }
    }

    protected void notifyLoadFailed(String msg) {
        // A null callback is tolerated, and the failure is then dropped.
        if (adCallback != null) {
            adCallback.onAdFailed(msg);
        }
    }

    protected void handleMediaExtraInfo(Map<String, Object> extraInfo) {
        AdLogger.logLoad(logTag, "media extra info " + extraInfo);
    }

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public abstract Object getAdInfo() throws Throwable;

    public abstract boolean isAdValid();

    public abstract boolean isAdCacheable();
}
