package app.support;

// Stands in for ML Kit's logging client configuration, usable as its client factory.
public class ClientConfig implements ClientFactory {
}
