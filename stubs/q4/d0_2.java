// Stand-in for Google Mobile Ads' internal client log (obfuscated name q4.d0_2): a = debug, k = warning, h = error;
// android.util.Log only.
package q4;

import android.util.Log;

public class d0_2 {
    public static void a(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void h(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
