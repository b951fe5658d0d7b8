// Stand-in for the UMP SDK's ConsentInformation.PrivacyOptionsRequirementStatus (also named consentapi.ConsentStatus).
package app.consent;

public enum PrivacyOptionsStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
