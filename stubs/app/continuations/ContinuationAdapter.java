// Stand-in for Firebase Remote Config's fetch() step that drops the fetch response (Tasks.forResult(null)).
package app.continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ContinuationAdapter implements SuccessContinuation {
    public ContinuationAdapter(int kind) {
    }

    @Override
    public Task then(Object response) {
        return Tasks.forResult(null);
    }
}
