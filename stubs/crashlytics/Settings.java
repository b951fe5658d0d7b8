package crashlytics;

// Stands in for Crashlytics' Settings.
public class Settings {
}
