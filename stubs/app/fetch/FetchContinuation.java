// Stand-in for Firebase Remote Config's ConfigFetchHandler.fetch continuation (fetchIfCacheExpiredAndNotThrottled).
package app.fetch;

import app.configfetch.ConfigFetcher;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public final class FetchContinuation implements Continuation {
    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalInSeconds;
    private final Map headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Map headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Object then(Task cachedConfigs) {
        return fetcher.fetchIfCacheExpired(minimumFetchIntervalInSeconds, cachedConfigs, headers);
    }
}
