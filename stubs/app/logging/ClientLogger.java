// Stand-in for Google Mobile Ads' internal client log as AppOpenAdManager calls it (same log as app.adlog.AdLog).
package app.logging;

public final class ClientLogger extends app.adlog.AdLog {
    public static void log(String message, Throwable e) {
        warn(message, e);
    }
}
