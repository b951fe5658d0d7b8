// Stand-in for com.google.firebase.storage.FileDownloadTask (also called storage.o_2): b = its success listeners,
// c = its failure listeners; their a(activity, listener) adds a listener, called on the main thread.
package com.google.firebase.storage;

import app.deferred.DeferredImpl;
import app.remote.FailureListener;

public final class FileDownloadTask extends DeferredImpl {
    public final Listeners b = new Listeners(true);
    public final Listeners c = new Listeners(false);

    public final class Listeners {
        private final boolean success;

        Listeners(boolean success) {
            this.success = success;
        }

        /** Adds listener (a y5.f_2 for successes, a FailureListener for failures); activity scoping is not stood in. */
        public void a(Object activity, Object listener) {
            if (success) addOnSuccessListener((y5.f_2) listener);
            else addOnFailureListener((FailureListener) listener);
        }
    }
}
