/* Stand-in for the Google Mobile Ads SDK (not served here): what its fake full-screen ads (app-open,
 * interstitial, rewarded) share: the ad unit, a fake response, the callbacks the code sets, and one
 * show that plays them. */
package com.google.android.gms.ads;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = StandIn.response();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    protected void play(Runnable reward) {
        StandIn.showFullScreen(shown, fullScreenContentCallback, onPaidEventListener, reward);
        shown = true;
    }
}
