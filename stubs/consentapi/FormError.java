// Stand-in for the UMP SDK's FormError under the name the consent-update failure listeners take (same as app.consent.ConsentError).
package consentapi;

public class FormError extends app.consent.ConsentError {
    public FormError(int errorCode, String message) {
        super(errorCode, message);
    }
}
