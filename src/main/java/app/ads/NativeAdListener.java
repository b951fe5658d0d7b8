/*
 * Clears AdsHelper.nativeAdLoading when a native load finishes, whether it succeeded or failed, so
 * loadNativeAd accepts the next request. Storing and showing the ad is left to
 * NativeAdLoadedListener.
 */
package app.ads;

import android.util.Log;

import app.ads.api.LoadFailure;

import com.google.android.gms.ads.AdListener;

public final class NativeAdListener  extends AdListener {
    public final AdsHelper owner;

    public NativeAdListener(AdsHelper owner){
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadFailure loadAdError) {
        Log.d(AdsHelper.TAG, "NativeAd onAdFailedToLoad: " +loadAdError.message);

        owner.nativeAdLoading = false;
    }

    @Override
    public void onAdLoaded() {
        Log.d(AdsHelper.TAG, "nativeAd onAdLoaded: ");

        owner.nativeAdLoading = false;
    }
}
