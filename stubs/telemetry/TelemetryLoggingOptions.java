package telemetry;

// Stands in for Play Services' TelemetryLoggingOptions.
public class TelemetryLoggingOptions {
    public static final TelemetryLoggingOptions DEFAULT = new TelemetryLoggingOptions(null);

    public TelemetryLoggingOptions(String api) {
    }
}
