// Stand-in for Firebase Remote Config's fetch() step that drops the fetch response (Tasks.forResult(null)).
package app.continuations;

import app.concurrent.TaskUtils;
import app.deferred.Deferred;
import com.google.android.gms.tasks.SuccessContinuation;

public final class ContinuationAdapter implements SuccessContinuation {
    public ContinuationAdapter(int kind) {
    }

    @Override
    public Deferred then(Object response) {
        return TaskUtils.completed(null);
    }
}
