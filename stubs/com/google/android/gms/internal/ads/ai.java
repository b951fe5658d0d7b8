// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper (kind 1 = OnNativeAdLoadedListener).
package com.google.android.gms.internal.ads;

public final class ai {
    public final int kind;
    public final Object listener;

    public ai(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void deliver(dn ad) {
        if (listener instanceof v4.b_2) ((v4.b_2) listener).d(ad);
        else if (listener instanceof app.nativead.AdLoadedCallback) ((app.nativead.AdLoadedCallback) listener).onAdLoaded(ad);
    }
}
