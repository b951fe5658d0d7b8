package log;

import android.util.Log;

// Stands in for the Google Mobile Ads internal logger: logs only.
public final class Logger {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
