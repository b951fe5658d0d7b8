// Stand-in for Google Mobile Ads' AppOpenAd: load answers "loaded" on the main looper; show (through its remote)
// reports showed, then dismissed.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AppOpenAdRemote;
import com.google.android.gms.internal.ads.FullScreenContentCallbackHolder;

import app.ads.api.AdRequest;
import app.ads.load.AdLoadCallback;

public final class AppOpenAd {
    public final AppOpenAdRemote remote = new AppOpenAdRemote();
    public final FullScreenContentCallbackHolder contentCallbackHolder = new FullScreenContentCallbackHolder();

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Loading never fails here, and the ad unit ID and request are ignored, unlike a real
        // load.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }
}
