// Stand-in for com.google.android.gms.tasks.Task (Play Services Tasks), the members the app calls.
package app.deferred;

import app.remote.CompletionListener;
import app.remote.FailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import java.util.concurrent.Executor;
import tasks.TaskListener;

public abstract class Deferred {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** Listeners without an executor run on the main thread, as in the real API. */
    public abstract Deferred addOnSuccessListener(y5.f_2 listener);

    public abstract Deferred addOnFailureListener(FailureListener listener);

    public abstract Deferred addOnCompleteListener(CompletionListener listener);

    public abstract DeferredImpl continueWithTask(Executor executor, TaskListener continuation);

    public abstract DeferredImpl onSuccessTask(Executor executor, SuccessContinuation continuation);
}
