package app.common;

// Stands in for an ML Kit three-value holder.
public final class TriplePair {
    public final Object first;
    public final Object second;
    public final Object third;

    public TriplePair(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
