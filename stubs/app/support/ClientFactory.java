package app.support;

// Stands in for ML Kit's logging client factory type.
public interface ClientFactory {
}
