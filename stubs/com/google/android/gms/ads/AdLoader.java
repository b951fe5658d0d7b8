// Stand-in for Google Mobile Ads' AdLoader: loadAd answers with a plain native ad on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.AdLoaderWrapper;

public class AdLoader {
    private final AdLoaderWrapper loader;

    public AdLoader(Context context, AdLoaderWrapper loader) {
        this.loader = loader;
    }

    public void loadAd(app.ads.api.AdRequest request) {
        if (loader.builder != null) new Handler(Looper.getMainLooper()).post(loader.builder::deliver);
    }
}
