/*
 * Receives full-screen events for one showing of an app open ad and puts the manager back in a
 * state that allows another load. On a failed show or a dismissal it drops the held ad, clears
 * isShowingAd, notifies the caller's dismiss callback and reloads if consent allows.
 */
package app.main;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import app.io.FullScreenCallback;

public final class AppOpenContentCallback extends FullScreenCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AdDismissCallback dismissCallback;

    public AppOpenContentCallback(AppOpenAdManager manager, AdDismissCallback adDismissCallback, Activity activity) {
        this.manager = manager;
        this.dismissCallback = adDismissCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Log.d("AppOpenAdManager", adError.message);
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        // The callback is told before the reload starts, so the caller resumes without waiting for
        // a new ad.
        this.dismissCallback.onFinished();
        if (manager.consentHelper.canRequestAds()) {
            manager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdDismissed() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        // Clearing the ad before calling loadAd is what lets loadAd pass its isAdAvailable check
        // and request a replacement.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        this.dismissCallback.onFinished();
        if (manager.consentHelper.canRequestAds()) {
            manager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdShowed() {
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
