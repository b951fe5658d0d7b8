package com.google.android.gms.internal.measurement;

import app.concurrent.TaskUtils;
import app.deferred.Deferred;
import com.google.android.gms.tasks.SuccessContinuation;
import java.util.concurrent.Executor;

// Stands in for a Crashlytics continuation lambda (merged under measurement.x_2): the reports step after the
// settings task; no reports are sent here.
public final class x_2 implements SuccessContinuation {
    public x_2(Object owner, Executor executor, int kind) {
    }

    @Override
    public Deferred then(Object settings) {
        return TaskUtils.completed(null);
    }
}
