package mlkit;

// Stands in for an ML Kit internal check run before a timer is picked.
public final class TimerChecks {
    public static void check() {
    }
}
