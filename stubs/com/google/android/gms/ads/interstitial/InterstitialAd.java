// Stand-in for Google Mobile Ads' InterstitialAd: load answers "loaded" on the main looper; show reports showed, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.load.AdLoadCallback;
import app.io.FullScreenCallback;

public class InterstitialAd {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, app.ads.api.AdRequest request, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Dismissed follows showed at once, without using the activity; a real ad is dismissed
            // only when the user closes it.
            if (callback != null) callback.onAdShowed();
            if (callback != null) callback.onAdDismissed();
        });
    }
}
