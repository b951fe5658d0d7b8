// Stand-in for the UMP SDK's merged update-failure lambda (kind 17: the privacy-options retry is over).
package handlers;

public final class UndoRedoListener implements consentapi.ConsentInfoUpdateListener {
    private final info.ConsentInfoStore info;

    public UndoRedoListener(int kind, info.ConsentInfoStore info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(app.consent.ConsentError formError) {
        info.setRetryInProgress(false);
    }
}
