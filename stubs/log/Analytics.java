package log;

import android.content.Context;
import android.util.Log;

// Stands in for an analytics SDK's event logger: logs only.
public class Analytics {
    public static void logEvent(Context context, String eventName, String eventType) {
        Log.d("Analytics", eventName + " " + eventType);
    }
}
