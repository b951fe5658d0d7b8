// Stand-in for Google Mobile Ads' FullScreenContentCallback (app-open, interstitial and rewarded ads).
package app.io;

import app.ads.api.AdFailure;

public abstract class FullScreenCallback {
    public void onAdFailedToShow(AdFailure error) {
    }

    public void onAdDismissed() {
    }

    public void onAdShowed() {
    }
}
