// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper (kind 1 = OnNativeAdLoadedListener).
package com.google.android.gms.internal.ads;

public final class ai {
    public final Object listener;

    public ai(int kind, Object listener) {
        this.listener = listener;
    }

    public void deliver(dn ad) {
        if (listener instanceof app.nativead.AdLoadedCallback) ((app.nativead.AdLoadedCallback) listener).onAdLoaded(ad);
    }
}
