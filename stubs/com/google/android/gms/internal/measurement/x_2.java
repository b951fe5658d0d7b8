package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

// Stands in for a Crashlytics continuation lambda (merged under measurement.x_2): the reports step after the
// settings task; no reports are sent here.
public final class x_2 implements SuccessContinuation {
    public x_2(Object owner, Executor executor, int kind) {
    }

    @Override
    public Task then(Object settings) {
        return Tasks.forResult(null);
    }
}
