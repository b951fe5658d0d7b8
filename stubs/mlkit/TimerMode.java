package mlkit;

// Stands in for ML Kit's timer mode constant.
public final class TimerMode {
    public static final int DEFAULT = 1;
}
