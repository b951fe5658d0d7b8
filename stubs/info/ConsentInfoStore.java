// Stand-in for the UMP SDK's ConsentInformation: the status comes from the request's debug geography (1 = EEA) or the
// device's country being in a consent region, and what is stored in SharedPreferences. Get it through
// consent.ConsentSdk.get(context).consentInfo.get().
package info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.consent.PrivacyOptionsStatus;

public class ConsentInfoStore {
    /** The consent-form loader (its loaded form). */
    public static final class FormLoader {
        public final AtomicReference<Object> formReference = new AtomicReference<>();
    }

    /** UMP ConsentStatus values. */
    public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    private static final String CONSENT_REGIONS =
            "AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE IS LI NO GB CH";

    public final Object lock = new Object();
    public boolean updateRequested;
    public request.RequestParameters requestParameters;
    public final ConsentRequestHandler requestHandler = new ConsentRequestHandler();
    public final FormLoader formLoader = new FormLoader();
    private final SharedPreferences prefs;
    private boolean retryInProgress;

    public ConsentInfoStore(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return prefs.getInt("status", UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    public PrivacyOptionsStatus getPrivacyOptionsRequirementStatus() {
        if (!prefs.contains("regulated")) return PrivacyOptionsStatus.UNKNOWN;
        return prefs.getBoolean("regulated", false) ? PrivacyOptionsStatus.REQUIRED : PrivacyOptionsStatus.NOT_REQUIRED;
    }

    public PrivacyOptionsStatus getPrivacyOptionsStatus() {
        return getPrivacyOptionsRequirementStatus();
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
    public void update(request.RequestParameters params) {
        String country = Locale.getDefault().getCountry();
        boolean regulated = params != null && params.debugSettings != null && params.debugSettings.debugGeography == 1
                || !country.isEmpty() && CONSENT_REGIONS.contains(country);
        int status = getConsentStatus() == OBTAINED ? OBTAINED : regulated ? REQUIRED : NOT_REQUIRED;
        prefs.edit().putBoolean("regulated", regulated).putInt("status", status).apply();
    }

    /** Called when the consent form is dismissed: consent given. */
    public void recordConsent() {
        prefs.edit().putInt("status", OBTAINED).apply();
    }
}
