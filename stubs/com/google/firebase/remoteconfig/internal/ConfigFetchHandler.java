// Stand-in for Firebase Remote Config's ConfigFetchHandler: the "server" is a JSON file of key/values named by the
// system property stub.remoteconfig.file (default stubs/data/remote_config.json).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONObject;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;
    public final Map customHttpHeaders = new HashMap();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /**
     * Within the minimum interval after a successful fetch the cached values are kept and the server is not
     * asked; otherwise the server's values are fetched and cached. The task's result is the fetched container.
     */
    public Task fetchIfCacheExpired(long minimumFetchIntervalInSeconds, Task cachedFetchConfigsTask, Map customFetchHeaders) {
        long now = System.currentTimeMillis();
        long last = frcMetadata.getLastSuccessfulFetchTime();
        // No throttling backoff is checked here, unlike the library, which fails with a throttled
        // exception during a backoff.
        if (cachedFetchConfigsTask.isSuccessful() && cachedFetchConfigsTask.getResult() != null && last > 0
                && now < last + minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cachedFetchConfigsTask.getResult());
        }
        // customFetchHeaders are ignored here; the library sends them as HTTP headers with the
        // fetch.
        try {
            String file = System.getProperty("stub.remoteconfig.file", "stubs/data/remote_config.json");
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            ConfigContainer fetched = new ConfigContainer(values, now);
            fetchedConfigsCache.put(fetched);
            frcMetadata.updateLastFetchAsSuccessfulAt(new Date(now));
            return Tasks.forResult(fetched);
        } catch (Exception e) {
            frcMetadata.updateLastFetchAsFailed();
            return Tasks.forException(e);
        }
    }
}
