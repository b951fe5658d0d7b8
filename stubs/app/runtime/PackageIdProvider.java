package app.runtime;

import android.content.Context;

// Stands in for ML Kit's app-id lookup for logging.
public final class PackageIdProvider {
    public static String getId(Context context) {
        return context.getPackageName();
    }
}
