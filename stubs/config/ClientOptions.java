package config;

// Stands in for Play Services' TelemetryLoggingOptions.
public class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions(null);
    public ClientOptions(String api) {
    }
}
