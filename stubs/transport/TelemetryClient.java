package transport;

import android.content.Context;
import config.ClientOptions;

// Stands in for Play Services' TelemetryLoggingClient; logs nothing.
public class TelemetryClient {
    public TelemetryClient(Context context, ClientOptions options) {
    }
}
