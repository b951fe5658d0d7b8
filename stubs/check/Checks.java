package check;

// Stands in for a merged ML Kit/Glide helper: a stopwatch factory and a null check.
public final class Checks {
    public static Stopwatch createStopwatch() {
        return new Stopwatch();
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
