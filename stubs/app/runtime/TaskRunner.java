package app.runtime;

import app.concurrent.TaskUtils;
import app.deferred.Deferred;
import java.util.concurrent.Callable;

// Stands in for ML Kit's MLTaskExecutor: runs the callable on its executor and hands back the task.
public final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public Deferred schedule(Callable callable) {
        return TaskUtils.call(callable, MainExecutor.INSTANCE);
    }
}
