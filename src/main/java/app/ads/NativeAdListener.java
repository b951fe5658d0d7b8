package app.ads;

import android.util.Log;

import app.ads.api.LoadFailure;

/**
 * Both outcomes only log and clear nativeAdLoading so loadNativeAd can request again.
 */
public final class NativeAdListener  extends h4.c_2 {
    public final AdsHelper owner;

    public NativeAdListener(AdsHelper owner){
        this.owner = owner;
    }

    @Override
    public void b(LoadFailure p0) {
        Log.d(AdsHelper.TAG, "NativeAd onAdFailedToLoad: " +p0.b);

        owner.nativeAdLoading = false;
    }

    @Override
    public void e() {
        Log.d(AdsHelper.TAG, "nativeAd onAdLoaded: ");

        owner.nativeAdLoading = false;
    }
}
