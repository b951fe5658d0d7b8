// Stand-in for Firebase Remote Config's ConfigMetadataClient (also called configclient.ConfigMetadata and
// remotestore.SettingsMetadata): fetch settings and the outcome of the last fetch, in SharedPreferences.
package app.configfetch;

import android.content.SharedPreferences;
import java.util.Date;

public final class FetchMetadata {
    public static final Date NO_BACKOFF = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Time of the last successful fetch, 0 when none was. */
    public long getLastSuccessfulFetchTime() {
        synchronized (lock) {
            return preferences.getLong("last_fetch_time_in_millis", 0L);
        }
    }

    public void updateLastFetchAsSucceeded(long time) {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", time).apply();
        }
    }

    public void updateLastFetchAsFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void updateLastFetchAsThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void setRealtimeBackoff(int numFailedStreams, Date backoffEndTime) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
