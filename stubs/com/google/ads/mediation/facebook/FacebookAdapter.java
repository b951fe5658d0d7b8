// Stand-in for the Meta Audience Network mediation adapter's FacebookAdapter (its native listener only).
package com.google.ads.mediation.facebook;

public class FacebookAdapter extends FacebookMediationAdapter {
    public com.google.android.gms.ads.mediation.MediationNativeListener mNativeListener;
}
