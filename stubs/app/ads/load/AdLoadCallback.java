// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback (AdLoadCallback) under the names AppOpenLoadCallback overrides.
package app.ads.load;

import app.ads.api.LoadFailure;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
