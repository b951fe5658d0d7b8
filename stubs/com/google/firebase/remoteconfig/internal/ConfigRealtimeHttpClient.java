// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (real-time updates), only the members the library
// copy in MultiTaskAdapter touches; no job opens a real-time stream here.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class ConfigRealtimeHttpClient {
    public final ConfigMetadataClient metadata;
    public int retriesRemaining = 8;

    public ConfigRealtimeHttpClient(ConfigMetadataClient metadata) {
        this.metadata = metadata;
    }

    /**
     * Does nothing here; the library records whether the stream connection is running.
     */
    public void setHttpConnectionRunning(boolean running) {}

    public Thread createListener(HttpURLConnection connection) {
        throw new UnsupportedOperationException("real-time Remote Config updates are not stood in");
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static boolean isRetryableStatus(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String readErrorMessage(InputStream in) {
        if (in == null) return "";
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            s.transferTo(out);
            return out.toString();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Always a fixed one-minute backoff here; the library's backoff grows with the number of
     * failed streams.
     */
    public synchronized void updateBackoff(Date now) {
        retriesRemaining--;
        metadata.setRealtimeBackoffMetadata(8 - retriesRemaining, new Date(now.getTime() + 60000L));
    }

    public void propagateErrors(FirebaseRemoteConfigServerException error) {}

    public void retryWhenBackoffEnds() {}
}
