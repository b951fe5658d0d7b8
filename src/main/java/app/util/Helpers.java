/*
 * Appends the throwable's message, which comes out as "null" when there is none, and returns the
 * builder's whole text.
 */
package app.util;

/**
 * Small shared helpers: appendMessage appends a throwable's message to a log line.
 */
public final class Helpers {
    public static String appendMessage(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }
}
