// Stand-in for Google Mobile Ads' internal AdLoader.Builder factory: create gives the builder's remote.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(AdClientApi api, Context context, String adUnitId, Object adapterCreator) {
    }

    public Object create(Context context, boolean unused) {
        return new AdLoaderBuilderDelegate();
    }
}
