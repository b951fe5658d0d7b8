// Stand-in for the UMP SDK's ConsentInformation.PrivacyOptionsRequirementStatus.
package app.consent;

public enum PrivacyOptionsStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
