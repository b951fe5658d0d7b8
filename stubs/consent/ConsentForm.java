// Stand-in for the UMP SDK's ConsentForm: a plain AlertDialog; closing it records consent, then tells the listener.
package consent;

import android.app.Activity;
import android.app.AlertDialog;

import app.consent.DismissListener;
import info.ConsentInfoStore;

public final class ConsentForm {
    public void show(Activity activity, DismissListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Ads use data from this device.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    ((ConsentInfoStore) ConsentSdk.get(activity).consentInfo.get()).recordConsent();
                    listener.onDismissed(null);
                })
                .show();
    }

    /** UserMessagingPlatform.loadAndShowConsentFormIfRequired: shows the form only while consent is required. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, DismissListener listener) {
        ConsentInfoStore info = (ConsentInfoStore) ConsentSdk.get(activity).consentInfo.get();
        if (info.getConsentStatus() == ConsentInfoStore.REQUIRED) new ConsentForm().show(activity, listener);
        else listener.onDismissed(null);
    }
}
