// Stand-in for the UMP SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package consentapi;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
