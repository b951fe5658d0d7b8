package util;

// Stands in for the Firebase Analytics rule engine's number conversion.
public final class ValueConverter {
    public static int toInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
