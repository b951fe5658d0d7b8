package app.encoding;

// Stands in for firebase-encoders' ObjectEncoder (shaded in ML Kit).
public interface ObjectEncoder {
    void encode(Object value, Object context);
}
