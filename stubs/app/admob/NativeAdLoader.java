// Stand-in for Google Mobile Ads' AdLoader: loadAd answers with a plain native ad on the main looper.
package app.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adclient.AdLoaderWrapper;

public class NativeAdLoader {
    private final AdLoaderWrapper loader;

    public NativeAdLoader(Context context, AdLoaderWrapper loader) {
        this.loader = loader;
    }

    public void loadAd(app.ads.api.AdRequest request) {
        if (loader.builder != null) new Handler(Looper.getMainLooper()).post(loader.builder::deliver);
    }
}
