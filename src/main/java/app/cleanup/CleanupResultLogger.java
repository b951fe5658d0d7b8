/*
 * A result sink for the temp-file cleanup that logs the deleted count under the TaskSubmitter tag;
 * the kind argument is ignored.
 */
package app.cleanup;

import android.util.Log;

import app.tasks.ResultCallback;

/**
 * Takes the result of the start-up temp-file cleanup (kind 1): it only logs the count.
 */
public final class CleanupResultLogger implements ResultCallback {
    public CleanupResultLogger(int kind) {
    }

    @Override
    public final void onResult(Object result) {
        Log.d("TaskSubmitter", "temp files deleted: " + result);
    }
}
