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
    public final ConsentHelper manager;
    public final ConsentCallback callback;

    public ConsentFailureListener(ConsentHelper manager, int kind, ConsentCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        manager.consentFailed = true;
        FirebaseCrashlytics.getInstance().log(String.format("Consent info update failure:::%s: %s", formError.getErrorCode(), formError.getMessage()));
        if (callback != null) {
            callback.onConsentGatheringComplete(formError);
        }
    }
}
