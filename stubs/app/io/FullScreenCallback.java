// Stand-in for Google Mobile Ads' FullScreenContentCallback (app-open, interstitial and rewarded ads).
package app.io;

import com.google.android.gms.ads.AdError;

public abstract class FullScreenCallback {
    public void onAdFailedToShow(AdError error) {
    }

    public void onAdDismissed() {
    }

    public void onAdShowed() {
    }
}
