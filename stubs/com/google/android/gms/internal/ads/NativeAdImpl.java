// Stand-in for Google Mobile Ads' internal NativeAd implementation: a plain ad with only a headline and no icon or video.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImpl extends NativeAd {
    /** The icon image. */
    public static final class Icon {
        public Drawable drawable;
    }

    public final NativeAdRemote remote = new NativeAdRemote();
    public Icon icon;
}
