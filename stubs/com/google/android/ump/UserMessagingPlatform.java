// Stand-in for the UMP SDK's com.google.android.ump.UserMessagingPlatform: the consent information of the
// application, and the consent form shown while consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;
import com.google.android.gms.internal.consent_sdk.ConsentSdk;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ConsentSdk.get(context).consentInfo.get();
    }

    /** Shows the form only while consent is required; otherwise tells the listener at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // Shows a local dialog here; the UMP SDK loads and shows its server-hosted consent
            // form.
            new ConsentFormImpl().show(activity, listener);
        } else {
            listener.onConsentFormDismissed(null);
        }
    }
}
