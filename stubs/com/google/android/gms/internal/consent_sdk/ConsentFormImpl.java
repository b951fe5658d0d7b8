// Stand-in for the UMP SDK's ConsentForm implementation: a plain AlertDialog; closing it records consent, then tells
// the listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.ump.ConsentForm;

public final class ConsentFormImpl implements ConsentForm {
    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Ads use data from this device.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    ((ConsentInfoStore) ConsentSdk.get(activity).consentInfo.get()).recordConsent();
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
