// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play Services Tasks).
package app.remote;

import app.deferred.Deferred;

public interface CompletionListener {
    void onRemoteConfigFetched(Deferred task);
}
