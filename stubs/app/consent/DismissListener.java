// Stand-in for the UMP SDK's ConsentForm.OnConsentFormDismissedListener (error null when the form closed normally).
package app.consent;

public interface DismissListener {
    void onDismissed(ConsentError error);
}
