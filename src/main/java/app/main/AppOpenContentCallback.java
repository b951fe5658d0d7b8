package app.main;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import app.io.FullScreenCallback;

/**
 * Clears the ad after it was shown or failed to show, so it is never shown twice, then reports
 * completion and reloads when allowed.
 */
public final class AppOpenContentCallback extends FullScreenCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AdDismissCallback tracker;

    public AppOpenContentCallback(AppOpenAdManager manager, AdDismissCallback adDismissCallback, Activity activity) {
        this.manager = manager;
        this.tracker = adDismissCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Log.d("AppOpenAdManager", adError.message);
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        // The tracker is told before the reload starts, so the caller resumes without waiting for
        // a new ad.
        this.tracker.onFinished();
        if (appOpenAdManager.prefs.canRequestAds()) {
            appOpenAdManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdDismissed() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        this.tracker.onFinished();
        if (appOpenAdManager.prefs.canRequestAds()) {
            appOpenAdManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdShowed() {
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
