// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener.
package app.nativead;

public interface AdLoadedCallback {
    void onAdLoaded(com.google.android.gms.internal.ads.dn ad);
}
