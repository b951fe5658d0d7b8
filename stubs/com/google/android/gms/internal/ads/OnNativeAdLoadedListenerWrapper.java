// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper (kind 1 = OnNativeAdLoadedListener).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class OnNativeAdLoadedListenerWrapper {
    public final Object listener;

    public OnNativeAdLoadedListenerWrapper(int kind, Object listener) {
        this.listener = listener;
    }

    public void deliver(NativeAdImpl ad) {
        if (listener instanceof NativeAd.OnNativeAdLoadedListener) ((NativeAd.OnNativeAdLoadedListener) listener).onNativeAdLoaded(ad);
    }
}
