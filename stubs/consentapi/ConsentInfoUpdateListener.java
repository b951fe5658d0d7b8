// Stand-in for the UMP SDK's ConsentInformation.OnConsentInfoUpdateFailureListener.
package consentapi;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateFailure(app.consent.ConsentError formError);
}
