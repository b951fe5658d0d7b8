package app.common;

import app.runtime.ClientApi;
import java.util.concurrent.Callable;

// Stands in for an ML Kit lambda that loads logging options on its task executor.
public final class TaskSupplier implements Callable {
    public final ClientApi api;
    public final int kind;

    public TaskSupplier(ClientApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    public Object call() {
        return api;
    }
}
