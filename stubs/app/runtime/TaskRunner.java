package app.runtime;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;

// Stands in for ML Kit's MLTaskExecutor: runs the callable on its executor and hands back the task.
public final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public Task schedule(Callable callable) {
        return Tasks.call(BackgroundExecutor.INSTANCE, callable);
    }
}
