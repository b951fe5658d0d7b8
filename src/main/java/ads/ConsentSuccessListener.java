package ads;

import android.app.Activity;

import app.ads.ConsentHelper;
import app.consent.ConsentError;
import app.consent.DismissListener;
import callbacks.ConsentCallback;
import consent.ConsentForm;
import consentapi.ConsentInfoUpdateSuccessListener;

/**
 * Once the consent information is updated, the consent form is shown if consent is required; when
 * it is done (or not needed) the callback is told, with the form's error if any.
 */
public final class ConsentSuccessListener implements ConsentInfoUpdateSuccessListener, DismissListener {
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentSuccessListener(ConsentHelper manager, Activity activity, ConsentCallback callback, int kind) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentForm.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public final void onDismissed(ConsentError formError) {
        callback.onFailure(formError);
    }
}
