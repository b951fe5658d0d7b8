// Stand-in for com.google.firebase.FirebaseApp: the default app of the running application and its components.
package app.core;

import android.app.ActivityThread;
import android.content.Context;
import app.remoteconfig.RemoteConfigProvider;

public final class CoreApp {
    private static CoreApp instance;
    private final Context context;
    private RemoteConfigProvider remoteConfig;

    private CoreApp(Context context) {
        this.context = context;
    }

    /** The default app; made anew when the running application changes. */
    public static synchronized CoreApp getInstance() {
        Context app = ActivityThread.currentApplication();
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        if (instance == null || instance.context != app) instance = new CoreApp(app);
        return instance;
    }

    /** The component of the given type; only Remote Config is registered. */
    public synchronized Object get(Class type) {
        if (type != RemoteConfigProvider.class) throw new IllegalArgumentException("No component " + type.getName());
        if (remoteConfig == null) remoteConfig = new RemoteConfigProvider(context);
        return remoteConfig;
    }
}
