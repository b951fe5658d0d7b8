package handlers;

import app.ads.ConsentHelper;
import callbacks.ConsentCallback;
import com.google.android.gms.internal.ads.pk;
import consentapi.ConsentInfoUpdateListener;
import app.consent.ConsentError;

/**
 * The consent information update failed: the failure is recorded and logged, then the callback is
 * told.
 */
public final class ConsentFailureListener implements ConsentInfoUpdateListener {
    public final ConsentHelper manager;
    public final ConsentCallback callback;

    public ConsentFailureListener(ConsentHelper manager, int kind, ConsentCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError formError) {
        manager.consentFailed = true;
        pk.g().l(String.format("Consent info update failure:::%s: %s", Integer.valueOf(formError.errorCode), formError.message));
        if (callback != null) {
            callback.onFailure(formError);
        }
    }
}
