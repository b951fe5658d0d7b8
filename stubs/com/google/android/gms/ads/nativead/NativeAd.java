// Stand-in for Google Mobile Ads' NativeAd: advertiser, body, star rating and store (the plain ad has none).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * These getters always give null in this stub; the SDK's NativeAd gives the ad's asset when it
     * has one.
     */
    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }
}
