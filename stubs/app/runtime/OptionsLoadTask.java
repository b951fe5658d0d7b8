package app.runtime;

import java.util.concurrent.Callable;

// Stands in for an ML Kit lambda that loads logging options on its task executor.
public final class OptionsLoadTask implements Callable {
    private final SharedPrefManager prefs;

    public OptionsLoadTask(SharedPrefManager prefs, int kind) {
        this.prefs = prefs;
    }

    public Object call() {
        return prefs;
    }
}
