// Stand-in for Google Mobile Ads' RewardedAd: load answers "loaded" on the main looper; show reports showed, the reward
// only when a test's own setRewardForTest(true) asked for it, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class yp {
    /** Holds the content callback (field t). */
    public static final class Slot {
        public app.io.FullScreenCallback t;
    }

    private static boolean rewardForTest;

    public final Slot c = new Slot();

    public static void setRewardForTest(boolean earn) {
        rewardForTest = earn;
    }

    /** load */
    public static void a(Context context, String adUnitId, app.ads.api.AdRequest request, app.ads.load.AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new yp()));
    }

    /** show(activity, OnUserEarnedRewardListener) */
    public void b(Activity activity, h4.n_2 rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c.t != null) c.t.onAdShowed();
            if (rewardForTest) rewardListener.f();
            if (c.t != null) c.t.onAdDismissed();
        });
    }
}
