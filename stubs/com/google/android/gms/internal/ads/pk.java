// Stand-in for the crash log the app reaches as pk.g().l(message) (Crashlytics log): android.util.Log only.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class pk {
    private static final pk INSTANCE = new pk();

    public static pk g() {
        return INSTANCE;
    }

    public static void l(String message) {
        Log.d("CrashLog", String.valueOf(message));
    }
}
