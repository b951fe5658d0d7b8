package app.support;

// Stands in for ML Kit's shared logging client.
public class SharedClient {
}
