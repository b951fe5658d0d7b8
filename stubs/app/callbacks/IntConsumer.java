package app.callbacks;

import app.support.ModuleUsageLogger;
import java.util.concurrent.Callable;

// Stands in for an ML Kit lambda that resolves the usage logger's module key.
public final class IntConsumer implements Callable {
    public final int kind;
    public final ModuleUsageLogger logger;

    public IntConsumer(int kind, ModuleUsageLogger logger) {
        this.kind = kind;
        this.logger = logger;
    }

    public Object call() {
        return logger.moduleId;
    }
}
