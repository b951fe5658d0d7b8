package app.main;

import android.util.Log;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.SplasActivity;

import app.ads.AdsHelper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializer implements OnInitializationCompleteListener {
    public final SplasActivity splashActivity;

    public AdsInitializer(SplasActivity splasActivity) {
        this.splashActivity = splasActivity;
    }

    /**
     * The interstitial and app-open ad are requested here so one may be ready when the splash
     * timer ends.
     */
    public final void initializeMobileAdsSdk() {
        int initialProgress = SplasActivity.INITIAL_PROGRESS;
        SplasActivity splashActivity2 = this.splashActivity;
        Log.d("SplasActivity", "initializeMobileAdsSdk: ");
        AdsHelper.getInstance();
        AdsHelper.getInstance().loadInterstitialAd();
        // The cast requires the application class to be MyApp.
        MyApp myApp = (MyApp) splashActivity2.getApplication();
        myApp.appOpenAdManager.loadAd(splashActivity2);
    }
}
