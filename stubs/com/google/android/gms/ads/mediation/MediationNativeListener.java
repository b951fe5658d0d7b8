// Stand-in for Google Mobile Ads' MediationNativeListener (type only).
package com.google.android.gms.ads.mediation;

/**
 * Declares no callbacks in this stub, unlike the SDK interface.
 */
public interface MediationNativeListener {
}
