// Stand-in for the Meta Audience Network mediation adapter of Google Mobile Ads (TAG only).
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";
}
