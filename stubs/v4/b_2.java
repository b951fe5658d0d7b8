// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener: d = onNativeAdLoaded.
package v4;

public interface b_2 {
    void d(com.google.android.gms.internal.ads.dn ad);
}
