package r7;

// Stands in for a Crashlytics internal task step (obfuscated name r7.q).
public class q {
    public static com.google.android.gms.tasks.Task a(q step, u1.k_2 settings) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
