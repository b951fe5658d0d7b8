// Stand-in for the UMP SDK's ConsentInformation implementation: the status comes from the request's debug geography
// (EEA) or the device's country being in a consent region, and what is stored in SharedPreferences. Get it through
// UserMessagingPlatform.getConsentInformation(context).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentDebugSettings.DebugGeography;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentInfoStore implements ConsentInformation {
    /** The consent-form loader (its loaded form). */
    public static final class FormLoader {
        public final AtomicReference<Object> formReference = new AtomicReference<>();
    }

    private static final String CONSENT_REGIONS =
            "AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE IS LI NO GB CH";

    public final Object lock = new Object();
    public boolean updateRequested;
    public ConsentRequestParameters requestParameters;
    public final ConsentRequestHandler requestHandler = new ConsentRequestHandler();
    public final FormLoader formLoader = new FormLoader();
    private final SharedPreferences prefs;
    private boolean retryInProgress;

    public ConsentInfoStore(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    @Override
    public int getConsentStatus() {
        return prefs.getInt("status", ConsentStatus.UNKNOWN);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        if (!prefs.contains("regulated")) return PrivacyOptionsRequirementStatus.UNKNOWN;
        return prefs.getBoolean("regulated", false) ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean isUpdateRequested() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public boolean isRetryInProgress() {
        return retryInProgress;
    }

    public void setRetryInProgress(boolean retry) {
        retryInProgress = retry;
    }

    /** The consent info update for the given request parameters. */
    public void update(ConsentRequestParameters params) {
        // The status is worked out on the device from the locale and the debug geography, then
        // kept in SharedPreferences; the UMP SDK gets it from a consent request to its server.
        String country = Locale.getDefault().getCountry();
        boolean regulated = params != null && params.debugSettings != null
                && params.debugSettings.debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA
                || !country.isEmpty() && CONSENT_REGIONS.contains(country);
        int status = getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED
                : regulated ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        prefs.edit().putBoolean("regulated", regulated).putInt("status", status).apply();
    }

    /** Called when the consent form is dismissed: consent given. */
    public void recordConsent() {
        prefs.edit().putInt("status", ConsentStatus.OBTAINED).apply();
    }
}
