// Stand-in for Firebase Remote Config's ConfigFetchHandler (also called configclient.ConfigFetcher): the "server" is
// a JSON file of key/values named by the system property stub.remoteconfig.file (default stubs/data/remote_config.json).
package app.configfetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONObject;
import remotestore.SettingsCache;
import remotestore.SettingsContainer;

public final class ConfigFetcher {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor;
    public final SettingsCache fetchedConfigs;
    public final FetchMetadata metadata;
    public final Map customHeaders = new HashMap();

    public ConfigFetcher(Executor executor, SettingsCache fetchedConfigs, FetchMetadata metadata) {
        this.executor = executor;
        this.fetchedConfigs = fetchedConfigs;
        this.metadata = metadata;
    }

    /**
     * Within the minimum interval after a successful fetch the cached values are kept and the server is not
     * asked; otherwise the server's values are fetched and cached. The task's result is the fetched container.
     */
    public Task fetchIfCacheExpired(long minimumFetchIntervalInSeconds, Task cachedConfigs, Map headers) {
        long now = System.currentTimeMillis();
        long last = metadata.getLastSuccessfulFetchTime();
        if (cachedConfigs.isSuccessful() && cachedConfigs.getResult() != null && last > 0
                && now < last + minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cachedConfigs.getResult());
        }
        try {
            String file = System.getProperty("stub.remoteconfig.file", "stubs/data/remote_config.json");
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            SettingsContainer fetched = new SettingsContainer(values, now);
            fetchedConfigs.put(fetched);
            metadata.updateLastFetchAsSucceeded(now);
            return Tasks.forResult(fetched);
        } catch (Exception e) {
            metadata.updateLastFetchAsFailed();
            return Tasks.forException(e);
        }
    }
}
