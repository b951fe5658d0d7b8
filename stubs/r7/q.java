package r7;

// Stands in for a Crashlytics internal task step (obfuscated name r7.q).
public class q {
    public static app.deferred.Deferred a(q step, u1.k_2 settings) {
        return app.concurrent.TaskUtils.completed(null);
    }
}
