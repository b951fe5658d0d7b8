// Stand-in for Google Mobile Ads' InterstitialAd.load as ImageDisplayActivity and EditorFragment call it (the ad is r4.a_2).
package app.interstitial;

import android.content.Context;

public final class InterstitialLoader {
    public static void load(Context context, String adUnitId, app.ads.api.AdRequest request, j4.a_2 loadCallback) {
        r4.a_2.a(context, adUnitId, request, loadCallback);
    }
}
