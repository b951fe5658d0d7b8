package app.logging;

import app.results.ResultCallback;
import app.support.ClientKey;
import app.support.ModuleUsageLogger;

// Stands in for ML Kit's log-sending runnable; the stand-in sends nothing.
public final class LogRunnable implements Runnable {
    public final ModuleUsageLogger logger;
    public final ResultCallback callback;
    public final ClientKey key;
    public final String moduleKey;
    public final int kind;
    public final int flags;

    public LogRunnable(ModuleUsageLogger logger, ResultCallback callback, ClientKey key, String moduleKey, int kind, int flags) {
        this.logger = logger;
        this.callback = callback;
        this.key = key;
        this.moduleKey = moduleKey;
        this.kind = kind;
        this.flags = flags;
    }

    public void run() {
    }
}
