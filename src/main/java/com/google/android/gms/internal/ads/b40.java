package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;

/**
 * The app's view binding of activity_main (not a Mobile Ads class): fields b..p in constructor
 * order (a, e and i, the root, the AdView and the name strip, are read by no caller).
 */
public final class b40 {
    public final LinearLayout b, c;
    public final TextView d;
    public final ImageView f, g, h;
    public final Button j;
    public final ImageButton k;
    public final Button l, m;
    public final ImageButton n, o, p;

    public b40(CoordinatorLayout root, LinearLayout adContainer, LinearLayout adImageContainer, TextView adText,
               AdView adView, ImageView addImage1, ImageView addImage2, ImageView addImage3, ImageView appNameStrip,
               Button backBtn, ImageButton creation, Button privacySetting, Button privacyPolicy,
               ImageButton rate, ImageButton share, ImageButton start) {
        b = adContainer;
        c = adImageContainer;
        d = adText;
        f = addImage1;
        g = addImage2;
        h = addImage3;
        j = backBtn;
        k = creation;
        l = privacySetting;
        m = privacyPolicy;
        n = rate;
        o = share;
        p = start;
    }
}
