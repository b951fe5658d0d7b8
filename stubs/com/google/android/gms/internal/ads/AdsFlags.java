package com.google.android.gms.internal.ads;

// Stands in for the Google Mobile Ads internal flag table (only the flag the WebView set-up reads).
public final class AdsFlags {
    public static final AdsFlag TEXT_ZOOM_FIXED = new AdsFlag();
}
