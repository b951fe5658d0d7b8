// Stand-in for the UMP SDK's merged update-success lambda (kind 20: the privacy-options retry is over).
package requests;

public final class UpdateRequest implements consentapi.ConsentInfoUpdateSuccessListener {
    private final info.ConsentInfoStore info;

    public UpdateRequest(int kind, info.ConsentInfoStore info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.setRetryInProgress(false);
    }
}
