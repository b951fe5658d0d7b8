package app.support;

// Stands in for ML Kit's logging event key.
public class ClientKey {
}
