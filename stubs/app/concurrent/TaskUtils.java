// Stand-in for com.google.android.gms.tasks.Tasks (Play Services Tasks): call(executor, callable) and forResult.
package app.concurrent;

import app.deferred.DeferredImpl;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtils {
    private TaskUtils() {}

    /** Runs callable on executor; the task completes with its result or its exception. */
    public static DeferredImpl call(Callable callable, Executor executor) {
        DeferredImpl task = new DeferredImpl();
        executor.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(result);
        });
        return task;
    }

    /** Tasks.forResult: a task already completed with result. */
    public static DeferredImpl completed(Object result) {
        DeferredImpl task = new DeferredImpl();
        task.setResult(result);
        return task;
    }
}
