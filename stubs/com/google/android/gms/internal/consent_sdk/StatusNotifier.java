// Stand-in for the UMP SDK's privacy-form status poster: tells the listener why no form was shown
// (0 no consent info, 1 form not loaded yet, 2 not required, 3 no form).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class StatusNotifier implements Runnable {
    private final OnConsentFormDismissedListener listener;
    private final int code;

    public StatusNotifier(OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(code, "Privacy options form not shown (" + code + ")"));
    }
}
