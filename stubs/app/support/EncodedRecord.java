package app.support;

// Stands in for the ML Kit log-proto record type the encoders in this package key on.
public final class EncodedRecord {
}
