// Stand-in for Google Mobile Ads' InterstitialAd: load answers "loaded" on the main looper; show reports showed, then dismissed.
package r4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.load.AdLoadCallback;
import app.io.FullScreenCallback;

public class a_2 {
    private FullScreenCallback callback;

    /** load */
    public static void a(Context context, String adUnitId, app.ads.api.AdRequest request, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a_2()));
    }

    /** setFullScreenContentCallback */
    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** show */
    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdShowed();
            if (callback != null) callback.onAdDismissed();
        });
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        b(callback);
    }

    public void show(Activity activity) {
        c(activity);
    }
}
