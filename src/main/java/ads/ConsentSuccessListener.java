/*
 * Carries the consent flow from a successful consent-info update to its end.
 * onConsentInfoUpdateSuccess asks the User Messaging Platform to load and show the form only if it
 * is required, and passes this object as the dismissal listener. That makes onConsentFormDismissed
 * the single place where the callback hears the outcome.
 */
package ads;

import android.app.Activity;

import app.ads.ConsentHelper;
import callbacks.ConsentCallback;
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Once the consent information is updated, the consent form is shown if consent is required; when
 * it is done (or not needed) the callback is told, with the form's error if any.
 */
public final class ConsentSuccessListener implements OnConsentInfoUpdateSuccessListener, OnConsentFormDismissedListener {
    public final Activity activity;
    public final ConsentCallback callback;

    /**
     * The manager and kind arguments are not stored; only the activity that hosts the form and the
     * callback are kept.
     */
    public ConsentSuccessListener(ConsentHelper manager, Activity activity, ConsentCallback callback, int kind) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The form's error is handed on unchanged, so the callback decides what a failed form
        // means.
        callback.onConsentGatheringComplete(formError);
    }
}
