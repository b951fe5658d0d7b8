/*
 * Reacts when the consent information update fails: it marks the shared ConsentHelper as failed
 * and logs the error code and message to Crashlytics. It then passes the FormError on to the
 * optional callback, so the flow waiting on consent can carry on.
 */
package handlers;

import app.ads.ConsentHelper;
import callbacks.ConsentCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

/**
 * The consent information update failed: the failure is recorded and logged, then the callback is
 * told.
 */
public final class ConsentFailureListener implements OnConsentInfoUpdateFailureListener {
    public final ConsentHelper consentHelper;
    public final ConsentCallback callback;

    public ConsentFailureListener(ConsentHelper consentHelper, int kind, ConsentCallback callback) {
        this.consentHelper = consentHelper;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Set before the log and the callback, so code run by the callback already sees
        // consentFailed as true.
        consentHelper.consentFailed = true;
        FirebaseCrashlytics.getInstance().log(String.format("Consent info update failure:::%s: %s", formError.getErrorCode(), formError.getMessage()));
        // A null callback is allowed; the failure is then only recorded and logged.
        if (callback != null) {
            callback.onConsentGatheringComplete(formError);
        }
    }
}
