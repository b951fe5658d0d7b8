// Stand-in for the UMP SDK's consent-info update runnable: applies the update and reports success (there is no server to fail).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;

public class ConsentUpdateTask implements Runnable {
    private final Activity activity;
    private final ConsentRequestParameters params;
    private final OnConsentInfoUpdateSuccessListener onSuccess;

    public ConsentUpdateTask(Object requester, Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure, int unused1, int unused2) {
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ((ConsentInfoStore) ConsentSdk.get(activity).consentInfo.get()).update(params);
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
