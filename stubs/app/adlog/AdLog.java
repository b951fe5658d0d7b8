// Stand-in for Google Mobile Ads' internal client log (also named q4.d0_2 and app.logging.ClientLogger).
package app.adlog;

import android.util.Log;

public class AdLog {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
