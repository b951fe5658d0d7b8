// Stand-in for Firebase Storage's TaskListenerImpl: the listeners of one kind on a StorageTask (successManager,
// failureManager), called on the main thread; activity scoping is not stood in.
package com.google.firebase.storage;

import android.app.Activity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskListenerImpl {
    private final StorageTask task;
    private final boolean success;

    TaskListenerImpl(StorageTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    /** Adds listener: an OnSuccessListener to the success listeners, an OnFailureListener to the failure ones. */
    public void addListener(Activity activity, Object listener) {
        // activity is ignored here; the library removes the listener when that activity stops.
        if (success) task.addOnSuccessListener((OnSuccessListener) listener);
        else task.addOnFailureListener((OnFailureListener) listener);
    }
}
