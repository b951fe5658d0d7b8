// Stand-in for the UMP SDK's merged update-success lambda (kind 20: the privacy-options retry is over).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

public final class RetrySuccessListener implements OnConsentInfoUpdateSuccessListener {
    private final ConsentInfoStore info;

    public RetrySuccessListener(int kind, ConsentInfoStore info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.setRetryInProgress(false);
    }
}
