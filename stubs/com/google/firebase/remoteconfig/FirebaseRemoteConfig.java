// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: fetched values become current on activate();
// getters read the current values. The app drives the fetch through its internals (executor, fetchHandler,
// frcMetadata).
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    public final ConfigMetadataClient frcMetadata;
    public final ConfigFetchHandler fetchHandler;
    private final ConfigCacheClient activatedConfigsCache;

    FirebaseRemoteConfig(Context context) {
        frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        fetchHandler = new ConfigFetchHandler(executor,
                new ConfigCacheClient(new ConfigStorageClient(context, "frc_fetch.json"), executor), frcMetadata);
        activatedConfigsCache = new ConfigCacheClient(new ConfigStorageClient(context, "frc_activate.json"), executor);
    }

    /** Makes the fetched values current; true when they were newer than the current ones. */
    public Task activate() {
        return Tasks.call(executor, () -> {
            ConfigContainer fetched = fetchHandler.fetchedConfigsCache.getBlocking();
            ConfigContainer active = activatedConfigsCache.getBlocking();
            if (fetched == null || (active != null && fetched.getFetchTime() <= active.getFetchTime())) return Boolean.FALSE;
            activatedConfigsCache.put(fetched);
            return Boolean.TRUE;
        });
    }

    /** The current value, "" when the key has none. */
    public String getString(String key) {
        // There are no in-app defaults in this stub, so a key missing from the activated values
        // gives "" at once, whereas the SDK first tries values set by setDefaultsAsync.
        ConfigContainer active = activatedConfigsCache.getBlocking();
        return active == null ? "" : active.getConfigs().optString(key, "");
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }
}
