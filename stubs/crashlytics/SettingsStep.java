package crashlytics;

// Stands in for a Crashlytics internal step that runs on the settings.
public class SettingsStep {
    public static com.google.android.gms.tasks.Task run(SettingsStep step, Settings settings) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
