package app.common;

// Stands in for an ML Kit three-value holder.
public final class TriplePair {
    public TriplePair(Object first, Object second, Object third) {
    }
}
