// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (also called remote.RemoteSettings):
// fetched values become current on activate(); getters read the current values.
package app.remoteconfig;

import android.content.Context;
import app.configfetch.ConfigFetcher;
import app.configfetch.FetchMetadata;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import remotestore.SettingsCache;
import remotestore.SettingsContainer;
import remotestore.SettingsStorage;

public final class RemoteConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    public final FetchMetadata metadata;
    public final ConfigFetcher fetchHandler;
    private final SettingsCache activatedConfigs;

    public RemoteConfigClient(Context context) {
        metadata = new FetchMetadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        fetchHandler = new ConfigFetcher(executor, new SettingsCache(new SettingsStorage(context, "frc_fetch.json"), executor), metadata);
        activatedConfigs = new SettingsCache(new SettingsStorage(context, "frc_activate.json"), executor);
    }

    /** Makes the fetched values current; true when they were newer than the current ones. */
    public Task activate() {
        return Tasks.call(executor, () -> {
            SettingsContainer fetched = fetchHandler.fetchedConfigs.read();
            SettingsContainer active = activatedConfigs.read();
            if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) return Boolean.FALSE;
            activatedConfigs.put(fetched);
            return Boolean.TRUE;
        });
    }

    /** The current value, "" when the key has none. */
    public String getString(String key) {
        SettingsContainer active = activatedConfigs.read();
        return active == null ? "" : active.configs.optString(key, "");
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }
}
