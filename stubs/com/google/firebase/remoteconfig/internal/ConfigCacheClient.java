// Stand-in for Firebase Remote Config's ConfigCacheClient: a config container kept in memory over its storage file.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public final class ConfigCacheClient {
    public final ConfigStorageClient storageClient;
    private final Executor executor;
    private ConfigContainer cachedContainer;
    private boolean loaded;

    public ConfigCacheClient(ConfigStorageClient storageClient, Executor executor) {
        this.storageClient = storageClient;
        this.executor = executor;
    }

    /** The container, read from storage the first time; null when none is stored or it cannot be read. */
    public synchronized ConfigContainer getBlocking() {
        if (!loaded) {
            try {
                cachedContainer = storageClient.read();
            } catch (Exception e) {
                cachedContainer = null;
            }
            loaded = true;
        }
        return cachedContainer;
    }

    /** A task completing with getBlocking() on the executor. */
    public Task get() {
        return Tasks.call(executor, this::getBlocking);
    }

    /**
     * Writes on the caller's thread before returning, unlike the library's put, which returns a
     * Task that writes on its executor.
     */
    public synchronized void put(ConfigContainer container) throws Exception {
        storageClient.write(container);
        cachedContainer = container;
        loaded = true;
    }
}
