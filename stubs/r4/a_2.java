// Stand-in for Google Mobile Ads' InterstitialAd: load answers "loaded" on the main looper; show reports showed, then dismissed.
package r4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import s5.da_2;

public class a_2 {
    private da_2 callback;

    /** load */
    public static void a(Context context, String adUnitId, app.ads.api.AdRequest request, j4.a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.i(new a_2()));
    }

    /** setFullScreenContentCallback */
    public void b(da_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.c();
            if (callback != null) callback.a();
        });
    }

    public void setFullScreenContentCallback(da_2 callback) {
        b(callback);
    }

    public void show(Activity activity) {
        c(activity);
    }
}
