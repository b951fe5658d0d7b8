/*
 * Throttles usage logging per client key. maybeLog checks lastSentTimes and, if the key is due,
 * records the current time and sends the event on a background executor together with a module
 * key. The constructor schedules two TaskRunner tasks: one yields the module key and one loads
 * options. resolveModuleKey uses the key task's result only once that task has succeeded, and
 * otherwise falls back to KeyConfig.DEFAULT. A module version is looked up only for ids listed in
 * OPTIONAL_MODULES.
 */
package app.support;

import android.content.Context;
import android.os.SystemClock;

import app.runtime.ModuleKeyTask;
import app.runtime.OptionsLoadTask;
import app.config.KeyConfig;
import app.logging.LogRunnable;
import app.modules.ModuleVersions;
import app.logging.LogEvent;
import app.runtime.SharedPrefManager;
import app.runtime.BackgroundExecutor;
import app.runtime.PackageIdProvider;
import app.runtime.TaskRunner;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ModuleUsageLogger {
    /**
     * Lookup table used by the constructor. containsKey(moduleId) decides whether a version is
     * read, and get(moduleId) supplies the string passed to ModuleVersions.getVersion.
     */
    public static final ModuleRegistry OPTIONAL_MODULES = new ModuleRegistry(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});
    public final String packageName;
    public final int moduleVersion;
    public final SharedPrefManager options;
    public final ClientFactory factory;
    public final String moduleId;
    public final String appId;
    public final Task initTask;
    public final Task loadTask;
    /**
     * Maps each client key to the elapsedRealtime of its last accepted log. shouldLog reads it and
     * maybeLog writes it.
     */
    public final HashMap lastSentTimes = new HashMap();
    public final HashMap pendingKeys = new HashMap();
    public static SharedClient sharedClient;

    public ModuleUsageLogger(Context context, SharedPrefManager prefs, ClientConfig config, String moduleId) {
        this.packageName = context.getPackageName();
        this.appId = PackageIdProvider.getId(context);
        this.options = prefs;
        this.factory = config;
        ModuleInit.init();
        this.moduleId = moduleId;
        TaskRunner runner = TaskRunner.getInstance();
        ModuleKeyTask callable = new ModuleKeyTask(10, this);
        this.initTask = runner.schedule(callable);
        this.loadTask = TaskRunner.getInstance().schedule(new OptionsLoadTask(prefs, 2));
        // Module ids without an entry in OPTIONAL_MODULES get -1 instead of a looked-up version.
        this.moduleVersion = OPTIONAL_MODULES.containsKey(moduleId) ? ModuleVersions.getVersion(context, (String) OPTIONAL_MODULES.get(moduleId), false) : -1;
    }

    public final void maybeLog(LogEventProducer producer, ClientKey key) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the throttle
        // window.
        long now = SystemClock.elapsedRealtime();
        if (this.shouldLog(key, now)) {
            // The time is recorded before the send is queued, so a repeat call within the window
            // is suppressed even if the earlier send has not run yet.
            this.lastSentTimes.put(key, now);
            this.sendAsync(producer.createEvent(), key, this.resolveModuleKey());
        }

    }

    // A key is logged at most once every 30 seconds.
    public final boolean shouldLog(ClientKey key, long now) {
        // An unseen key always passes. For example, if the last send was at 10000 ms, a call at
        // 40000 gives a gap of 30000, which is not greater than 30000, so it is skipped; a call at
        // 40001 logs.
        return this.lastSentTimes.get(key) == null || now - (Long) this.lastSentTimes.get(key) > TimeUnit.SECONDS.toMillis(30L);
    }

    /**
     * Nearest-rank pick: index ceil(percent/100*n)-1, clamped at 0. With n=10 and percent=90, that
     * is ceil(9)-1 = 8. With percent 0 the index clamps to 0. An empty list throws
     * IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList values, double percent) {
        return (Long) values.get(Math.max((int) Math.ceil(percent / 100.0D * (double) values.size()) - 1, 0));
    }

    public final String resolveModuleKey() {
        // isSuccessful is false while the key task is pending or has failed, and in that case the
        // module's default key is used, so this call does not block on the task.
        return this.initTask.isSuccessful() ? (String) this.initTask.getResult() : (String) KeyConfig.DEFAULT.get(this.moduleId);
    }

    public final void sendAsync(LogEvent event, ClientKey key, String modKey) {
        // The event is created on the caller's thread in maybeLog, but delivered on
        // BackgroundExecutor.
        BackgroundExecutor.INSTANCE.execute(new LogRunnable(this, event, key, modKey, 12, 0));
    }

}
