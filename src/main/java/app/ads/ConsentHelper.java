/*
 * Holds one lazily created, process-wide manager that decides whether ads may be requested. It
 * combines the device locale's country with the UMP consent information.
 */
package app.ads;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import com.google.android.gms.internal.consent_sdk.ConsentInfoStore;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's one consent manager. Outside the consent regions ads may always be requested; inside
 * them only once the consent information allows it.
 */
public final class ConsentHelper {
    /**
     * Two-letter country codes, compared with Locale.getDefault().getCountry().
     */
    public static final Set<String> CONSENT_REGIONS = new HashSet<>(Arrays.asList("AT", "BE", "BG", "HR", "CY",
            "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"));
    public static ConsentHelper instance;
    public final String region;
    public final ConsentInfoStore consentInformation;
    public boolean consentFailed;

    public ConsentHelper(Context context) {
        this.consentInformation = (ConsentInfoStore) UserMessagingPlatform.getConsentInformation(context);
        // The region is read once, at construction, so a later locale change does not reach the
        // singleton.
        this.region = Locale.getDefault().getCountry();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context of later
     * calls is unused.
     */
    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null)
            instance = new ConsentHelper(context);
        return instance;
    }

    public final boolean canRequestAds() {
        // Short-circuits, so the consent store is consulted only inside the regions. For example,
        // region "US" returns true, while region "DE" returns whatever the store reports.
        return !CONSENT_REGIONS.contains(region) || consentInformation.canRequestAds();
    }
}
