package telemetry;

import android.content.Context;

// Stands in for Play Services' TelemetryLoggingClient; logs nothing.
public class TelemetryLoggingClient {
    public TelemetryLoggingClient(Context context, TelemetryLoggingOptions options) {
    }
}
