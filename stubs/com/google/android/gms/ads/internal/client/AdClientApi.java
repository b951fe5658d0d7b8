// Stand-in for Google Mobile Ads' internal client API handle; carries nothing.
package com.google.android.gms.ads.internal.client;

public class AdClientApi {
}
