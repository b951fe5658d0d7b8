// Stand-in for Firebase Remote Config's ConfigFetchHandler.fetch continuation (fetchIfCacheExpiredAndNotThrottled).
package app.fetch;

import app.configfetch.ConfigFetcher;
import app.deferred.Deferred;
import java.util.Map;
import tasks.TaskListener;

public final class FetchContinuation implements TaskListener {
    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalInSeconds;
    private final Map headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Map headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Object onTaskComplete(Deferred cachedConfigs) {
        return fetcher.fetchIfCacheExpired(minimumFetchIntervalInSeconds, cachedConfigs, headers);
    }
}
