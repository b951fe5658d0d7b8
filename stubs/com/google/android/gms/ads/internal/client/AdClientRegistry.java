// Stand-in for Google Mobile Ads' internal client registry (instance.clientApi).
package com.google.android.gms.ads.internal.client;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientApi clientApi = new AdClientApi();
}
