// Stand-in for Google Mobile Ads' mediation listener bridge (interstitial c = closed, m = opened; native k = loaded,
// g = failed); reached by no job, so each event is only logged.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class wn implements s4.q, mediation.NativeListener {
    public void c() {
        Log.d("Ads", "mediation ad closed");
    }

    public void m() {
        Log.d("Ads", "mediation ad opened");
    }

    public void k(com.google.ads.mediation.facebook.FacebookAdapter adapter, facebook.AdData ad) {
        Log.d("Ads", "mediation native ad loaded");
    }

    public void g(errors.AdLoadError error) {
        Log.d("Ads", "mediation native ad failed");
    }
}
