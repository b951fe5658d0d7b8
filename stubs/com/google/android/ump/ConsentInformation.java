// Stand-in for the UMP SDK's com.google.android.ump.ConsentInformation: the members the app calls, its consent
// status values and its listeners. The implementation is the internal ConsentInfoStore.
package com.google.android.ump;

/**
 * Lacks requestConsentInfoUpdate, reset and isConsentFormAvailable, which the UMP interface
 * declares.
 */
public interface ConsentInformation {
    /** The consent status values. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    @ConsentStatus
    int getConsentStatus();

    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
