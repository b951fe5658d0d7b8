/*
 * Writes the outcome of an app open ad request back into the AppOpenAdManager that started it,
 * clearing isLoading in either case so later loadAd calls are not blocked.
 */
package app.main;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.api.LoadFailure;
import app.ads.load.AdLoadCallback;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd ad = (AppOpenAd) obj;
        Log.d("AppOpenAdManager", "Ad was loaded.");
        manager.appOpenAd = ad;
        manager.isLoading = false;
        // This timestamp starts the four-hour window that isAdAvailable checks.
        manager.lastLoadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure loadAdError) {
        Log.d("AppOpenAdManager", loadAdError.message);
        manager.appOpenAd = null;
        manager.isLoading = false;
    }
}
