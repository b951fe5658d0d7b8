package app.support;

// Stands in for an ML Kit log-proto value type.
public class KeyType {
}
