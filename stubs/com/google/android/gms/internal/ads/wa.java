// Stand-in for Google Mobile Ads' AppOpenAd: load answers "loaded" on the main looper; show reports showed, then dismissed.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.api.AdRequest;
import app.ads.load.AdLoadCallback;
import app.io.FullScreenCallback;
import app.wrapper.ObjectHandle;

public final class wa {
    /** Holds the content callback (field t). */
    public static final class Slot {
        public FullScreenCallback t;
    }

    /** The ad's show entry point. */
    public static final class Shower {
        public void c2(ObjectHandle activity, Slot slot) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (slot.t != null) slot.t.onAdShowed();
                if (slot.t != null) slot.t.onAdDismissed();
            });
        }
    }

    public final Shower a = new Shower();
    public final Slot b = new Slot();

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new wa()));
    }
}
