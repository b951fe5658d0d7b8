package r7;

import java.io.FilenameFilter;

// Stands in for Crashlytics' CrashlyticsController (obfuscated name r7.n_2).
public class n_2 {
    public static final FilenameFilter r_3 = new app.tasks.CacheFileFilter(3);
    public Holder g;
    public Holder m;
    public com.google.android.gms.tasks.TaskCompletionSource q;
    public com.google.firebase.crashlytics.internal.common.DataCollectionArbiter b;
    public Holder e;

    public static void a(n_2 controller, String value, Boolean flag) {
    }

    // Stands in for the controller's small holders (file store, report manager, executor).
    public static class Holder {
        public Object t;
        public Object u;
    }
}
