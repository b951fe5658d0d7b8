/*
 * Keeps at most one app open ad and the flags around it. loadAd starts a request only when none is
 * in flight and no fresh ad is held, and AppOpenLoadCallback later stores the result, clears
 * isLoading and stamps lastLoadTime. showAdIfAvailable either releases the caller at once or shows
 * the held ad, after which AppOpenContentCallback clears the ad and isShowingAd and asks for a new
 * one when consent allows.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.ConsentHelper;
import app.ads.api.AdRequest;
import com.google.android.gms.ads.internal.util.client.ClientLogger;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class AppOpenAdManager {
    public final String adUnitId;
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowingAd = false;
    public long lastLoadTime = 0;
    public final ConsentHelper consentHelper = ConsentHelper.getInstance(MyApp.getInstance());

    public AppOpenAdManager(MyApp myApp) {
        this.adUnitId = myApp.getString(R.string.admob_appopen);
    }

    // a loaded ad is used for at most four hours
    public final boolean isAdAvailable() {
        return this.appOpenAd != null && new Date().getTime() - this.lastLoadTime < 14400000;
    }

    public final void loadAd(Context context) {
        // A second call while a request is pending, or while a held ad is under four hours old,
        // does nothing.
        if (!this.isLoading && !isAdAvailable()) {
            this.isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(context, this.adUnitId, adRequest, new AppOpenLoadCallback(this));
        }
    }

    public final void showAdIfAvailable(Activity activity, AdDismissCallback adDismissCallback) {
        if (!this.isShowingAd) {
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // With no ad to show, the caller is released immediately. A new load is tried only
                // if consent permits requests, so a later call may find an ad.
                adDismissCallback.onFinished();
                if (this.consentHelper.canRequestAds()) {
                    loadAd(activity);
                    return;
                }
                return;
            }
            AppOpenAd ad = this.appOpenAd;
            AppOpenContentCallback appOpenContentCallback = new AppOpenContentCallback(this, adDismissCallback, activity);
            ad.contentCallbackHolder.callback = appOpenContentCallback;
            this.isShowingAd = true;
            try {
                ad.remote.show(ObjectWrapper.wrap(activity), ad.contentCallbackHolder);
                return;
            } catch (RemoteException e) {
                ClientLogger.warn("#007 Could not call remote method.", e);
                return;
            }
        } else {
            // When an ad is already on screen, this call does not notify the dismiss callback;
            // only the showing ad's content callback reports completion.
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        }
    }
}
