package app.runtime;

import java.util.concurrent.Executor;

// Stands in for ML Kit's background executor (MLTaskExecutor's worker).
public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();

    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
