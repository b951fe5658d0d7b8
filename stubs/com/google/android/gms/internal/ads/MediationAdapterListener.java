// Stand-in for Google Mobile Ads' internal mediation adapter listener (interstitial closed / opened; native loaded /
// failed); reached by no job, so each event is only logged.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;

public class MediationAdapterListener implements MediationInterstitialListener, MediationNativeListener {
    public void onAdClosed() {
        Log.d("Ads", "mediation ad closed");
    }

    public void onAdOpened() {
        Log.d("Ads", "mediation ad opened");
    }

    public void onAdLoaded(com.google.ads.mediation.facebook.FacebookAdapter adapter, com.facebook.ads.NativeAd ad) {
        Log.d("Ads", "mediation native ad loaded");
    }

    public void onAdFailedToLoad(com.facebook.ads.AdError error) {
        Log.d("Ads", "mediation native ad failed");
    }
}
