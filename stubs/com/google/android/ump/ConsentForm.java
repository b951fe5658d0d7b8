// Stand-in for the UMP SDK's com.google.android.ump.ConsentForm and its dismissed listener (error null when the form
// closed normally). The form here is the internal ConsentFormImpl.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
