// Stand-in for the UMP SDK's merged update-failure lambda (kind 17: the privacy-options retry is over).
package handlers;

public final class UndoRedoListener implements consentapi.ConsentInfoUpdateListener {
    private final consent.ConsentInfo info;

    public UndoRedoListener(int kind, consent.ConsentInfo info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(consentapi.FormError formError) {
        info.setRetryInProgress(false);
    }
}
