package app.modules;

import android.content.Context;

// Stands in for Play Services' DynamiteModule version lookup; no module is installed here.
public final class ModuleVersions {
    public static int getVersion(Context context, String moduleId, boolean remote) {
        return 0;
    }
}
