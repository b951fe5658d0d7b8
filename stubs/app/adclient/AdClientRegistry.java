// Stand-in for Google Mobile Ads' internal client registry (instance.clientApi).
package app.adclient;

import app.clientapi.AdClientApi;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientApi clientApi = new AdClientApi();
}
