// Stand-in for FirebaseRemoteConfig.fetchAndActivate's step that activates after a successful fetch.
package app.remoteconfig;

import app.deferred.Deferred;
import com.google.android.gms.tasks.SuccessContinuation;

public final class ActivateOnFetch implements SuccessContinuation {
    private final RemoteConfigClient client;

    public ActivateOnFetch(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Deferred then(Object fetchResult) {
        return client.activate();
    }
}
