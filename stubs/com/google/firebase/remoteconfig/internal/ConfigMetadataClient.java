// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch settings and the outcome of the last fetch, in
// SharedPreferences (frcMetadata, guarded by frcInfoLock).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;
import java.util.Date;

public final class ConfigMetadataClient {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    public final Object frcInfoLock = new Object();
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    /** Time of the last successful fetch, 0 when none was. */
    public long getLastSuccessfulFetchTime() {
        synchronized (frcInfoLock) {
            return frcMetadata.getLong("last_fetch_time_in_millis", 0L);
        }
    }

    public void updateLastFetchAsSuccessfulAt(Date fetchTime) {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
        }
    }

    public void updateLastFetchAsFailed() {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void updateLastFetchAsThrottled() {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void setRealtimeBackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
