package app.common;

import app.runtime.ClientApi;
import java.util.concurrent.Callable;

// Stands in for an ML Kit lambda that loads logging options on its task executor.
public final class TaskSupplier implements Callable {
    private final ClientApi api;

    public TaskSupplier(ClientApi api, int kind) {
        this.api = api;
    }

    public Object call() {
        return api;
    }
}
