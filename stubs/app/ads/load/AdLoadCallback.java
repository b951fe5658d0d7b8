// Stand-in for Google Mobile Ads' AdLoadCallback (app-open, interstitial and rewarded loads).
package app.ads.load;

import app.ads.api.LoadFailure;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
