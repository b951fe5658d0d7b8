/*
 * Reacts to the mobile ads SDK finishing initialization by starting two loads: an interstitial
 * through the shared AdsHelper, then an app open ad through the application's AppOpenAdManager,
 * with the splash activity as context.
 */
package app.main;

import android.util.Log;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.SplasActivity;

import app.ads.AdsHelper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializer implements OnInitializationCompleteListener {
    public final SplasActivity splashActivity;

    public AdsInitializer(SplasActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("SplasActivity", "initializeMobileAdsSdk: ");
        AdsHelper.getInstance();
        AdsHelper.getInstance().loadInterstitialAd();
        // The cast assumes the application object is MyApp, which owns the app open ad manager.
        MyApp myApp = (MyApp) splashActivity.getApplication();
        myApp.appOpenAdManager.loadAd(splashActivity);
    }
}
