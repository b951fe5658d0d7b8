package app.runtime;

import java.util.concurrent.Executor;

// Stands in for ML Kit's background executor (MLTaskExecutor's worker).
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
