// Stand-in for com.google.android.gms.tasks.Continuation (Play Services Tasks): then = onTaskComplete.
package tasks;

import app.deferred.Deferred;

public interface TaskListener {
    Object onTaskComplete(Deferred task) throws Exception;
}
