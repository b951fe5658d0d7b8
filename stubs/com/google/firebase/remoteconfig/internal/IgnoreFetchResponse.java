// Stand-in for Firebase Remote Config's fetch() step that drops the fetch response (Tasks.forResult(null)); a merged
// lambda class, kind 4.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IgnoreFetchResponse implements SuccessContinuation {
    public IgnoreFetchResponse(int kind) {
    }

    @Override
    public Task then(Object response) {
        return Tasks.forResult(null);
    }
}
