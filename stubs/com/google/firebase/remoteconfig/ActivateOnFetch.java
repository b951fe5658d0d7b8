// Stand-in for FirebaseRemoteConfig.fetchAndActivate's step that activates after a successful fetch.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActivateOnFetch implements SuccessContinuation {
    private final FirebaseRemoteConfig remoteConfig;

    public ActivateOnFetch(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object fetchResult) {
        return remoteConfig.activate();
    }
}
