package telemetry;

// Stands in for Play Services' TelemetryLoggingOptions.
public class TelemetryLoggingOptions {
    public TelemetryLoggingOptions(String api) {
    }
}
