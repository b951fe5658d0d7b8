// Stand-in for the UMP SDK's consent-info update runnable: applies the update and reports success (there is no server to fail).
package tasks;

import android.app.Activity;

import consentapi.ConsentInfoUpdateListener;
import consentapi.ConsentInfoUpdateSuccessListener;

public class ConsentUpdateTask implements Runnable {
    private final Activity activity;
    private final request.RequestParameters params;
    private final ConsentInfoUpdateSuccessListener onSuccess;

    public ConsentUpdateTask(Object requester, Activity activity, request.RequestParameters params,
            ConsentInfoUpdateSuccessListener onSuccess, ConsentInfoUpdateListener onFailure, int unused1, int unused2) {
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ((info.ConsentInfoStore) consent.ConsentSdk.get(activity).consentInfo.get()).update(params);
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
