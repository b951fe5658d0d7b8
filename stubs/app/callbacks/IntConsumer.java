package app.callbacks;

import app.support.ModuleUsageLogger;
import java.util.concurrent.Callable;

// Stands in for an ML Kit lambda that resolves the usage logger's module key.
public final class IntConsumer implements Callable {
    private final ModuleUsageLogger logger;

    public IntConsumer(int kind, ModuleUsageLogger logger) {
        this.logger = logger;
    }

    public Object call() {
        return logger.moduleId;
    }
}
