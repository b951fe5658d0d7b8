// Stand-in for Google Mobile Ads' internal NativeAd implementation: a plain ad with only a headline and no icon or video.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class dn extends v4.c_2 {
    /** The icon image (b = its drawable). */
    public static final class Icon {
        public Drawable b;
    }

    public final xh a = new xh();
    public Icon c;
}
