package app.runtime;

import app.support.ModuleUsageLogger;
import java.util.concurrent.Callable;

// Stands in for an ML Kit lambda that resolves the usage logger's module key.
public final class ModuleKeyTask implements Callable {
    private final ModuleUsageLogger logger;

    public ModuleKeyTask(int kind, ModuleUsageLogger logger) {
        this.logger = logger;
    }

    public Object call() {
        return logger.moduleId;
    }
}
