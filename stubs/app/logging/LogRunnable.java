package app.logging;

import app.support.ClientKey;
import app.support.ModuleUsageLogger;

// Stands in for ML Kit's log-sending runnable; the stand-in sends nothing.
public final class LogRunnable implements Runnable {
    public LogRunnable(ModuleUsageLogger logger, LogEvent event, ClientKey key, String moduleKey, int kind, int flags) {
    }

    public void run() {
    }
}
