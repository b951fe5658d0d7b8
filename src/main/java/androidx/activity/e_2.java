package androidx.activity;

/**
 * Helpers the compiler moved out of their callers: t appends a throwable's message to a log line,
 * z is a cast check that does nothing.
 */
public final class e_2 {
    public static String t(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    public static void z(Object value) {
    }
}
