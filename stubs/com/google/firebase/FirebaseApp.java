// Stand-in for com.google.firebase.FirebaseApp (the served one needs a google-services set-up that is not here): the
// default app of the running application and its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private RemoteConfigComponent remoteConfig;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app; made anew when the running application changes. */
    public static synchronized FirebaseApp getInstance() {
        // Makes the app lazily from the running application; the SDK returns only an app already
        // made by initializeApp.
        Context app = ActivityThread.currentApplication();
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }

    /** The component of the given type; only Remote Config is registered. */
    public synchronized Object get(Class type) {
        if (type != RemoteConfigComponent.class) throw new IllegalArgumentException("No component " + type.getName());
        if (remoteConfig == null) remoteConfig = new RemoteConfigComponent(context);
        return remoteConfig;
    }
}
