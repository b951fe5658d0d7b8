// Stand-in for com.google.android.gms.tasks.SuccessContinuation (Play Services Tasks).
package com.google.android.gms.tasks;

import app.deferred.Deferred;

public interface SuccessContinuation {
    Deferred then(Object result) throws Exception;
}
