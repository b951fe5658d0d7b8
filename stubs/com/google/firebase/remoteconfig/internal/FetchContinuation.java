// Stand-in for Firebase Remote Config's ConfigFetchHandler.fetch continuation (fetchIfCacheExpiredAndNotThrottled).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public final class FetchContinuation implements Continuation {
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchIntervalInSeconds;
    private final Map customFetchHeaders;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds, Map customFetchHeaders) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.customFetchHeaders = customFetchHeaders;
    }

    @Override
    public Object then(Task cachedFetchConfigsTask) {
        return fetchHandler.fetchIfCacheExpired(minimumFetchIntervalInSeconds, cachedFetchConfigsTask, customFetchHeaders);
    }
}
