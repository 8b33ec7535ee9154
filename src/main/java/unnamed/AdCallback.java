/*
 * Lists the ad lifecycle events an ad adapter reports to its caller. BaseAdAdapter calls
 * onAdFailed through notifyLoadFailed.
 */
package unnamed;

public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onVideoFinish();

    void onSkippedVideo();

    void onPageDismissed();

    void onAdClosed();
}
