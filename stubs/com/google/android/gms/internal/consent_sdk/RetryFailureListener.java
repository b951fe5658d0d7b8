// Stand-in for the UMP SDK's merged update-failure lambda (kind 17: the privacy-options retry is over).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

public final class RetryFailureListener implements OnConsentInfoUpdateFailureListener {
    private final ConsentInfoStore info;

    public RetryFailureListener(int kind, ConsentInfoStore info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        info.setRetryInProgress(false);
    }
}
