// Stand-in for Google Mobile Ads' internal client log: android.util.Log only.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class ClientLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
