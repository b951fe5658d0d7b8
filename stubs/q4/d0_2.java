// Stand-in for Google Mobile Ads' internal client log under its obfuscated name (same log as app.adlog.AdLog).
package q4;

public class d0_2 extends app.adlog.AdLog {
    // Debug line of the same log (TaskDispatcher kind 1).
    public static void a(String message) {
        android.util.Log.d("Ads", message);
    }

    public static void k(String message, Throwable e) {
        warn(message, e);
    }

    public static void h(String message, Throwable e) {
        error(message, e);
    }
}
