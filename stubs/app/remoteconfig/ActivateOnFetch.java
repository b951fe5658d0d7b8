// Stand-in for FirebaseRemoteConfig.fetchAndActivate's step that activates after a successful fetch.
package app.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActivateOnFetch implements SuccessContinuation {
    private final RemoteConfigClient client;

    public ActivateOnFetch(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task then(Object fetchResult) {
        return client.activate();
    }
}
