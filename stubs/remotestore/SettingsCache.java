// Stand-in for Firebase Remote Config's ConfigCacheClient: a config container kept in memory over its storage file.
package remotestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public final class SettingsCache {
    public final SettingsStorage storage;
    private final Executor executor;
    private SettingsContainer cached;
    private boolean loaded;

    public SettingsCache(SettingsStorage storage, Executor executor) {
        this.storage = storage;
        this.executor = executor;
    }

    /** The container, read from storage the first time; null when none is stored or it cannot be read. */
    public synchronized SettingsContainer read() {
        if (!loaded) {
            try {
                cached = storage.read();
            } catch (Exception e) {
                cached = null;
            }
            loaded = true;
        }
        return cached;
    }

    /** A task completing with read() on the executor. */
    public Task get() {
        return Tasks.call(executor, this::read);
    }

    public synchronized void put(SettingsContainer container) throws Exception {
        storage.write(container);
        cached = container;
        loaded = true;
    }
}
