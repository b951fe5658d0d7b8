/*
 * Lazily created shared holder for a FirebaseAnalytics instance, used to log named events with a
 * parameter bundle.
 */
package app.util;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsUtils {
    public static final String TAG;
    /**
     * Created on the first getInstance call, with no locking around the check.
     */
    public static AnalyticsUtils instance;
    public FirebaseAnalytics analytics;

    static {
        TAG = "AnalyticsUtils".concat("test");
    }

    public static AnalyticsUtils getInstance() {
        if (instance == null)
            instance = new AnalyticsUtils();
        return instance;
    }

    public final void logEvent(Bundle bundle, String eventName) {
        // Until analytics is set, events are dropped and only a debug line is logged.
        if (analytics == null) {
            Log.d(TAG, "logEvent: Call initAnalytics(FirebaseAnalytics mFirebaseAnalytics) first");
            return;
        }
        // The bundle holds the event's parameters.
        analytics.logEvent(eventName, bundle);
    }
}
