// Stand-in for the UMP SDK's consent-info update runnable as the privacy-options retry names it (same as tasks.ConsentUpdateTask).
package requests;

import android.app.Activity;

public final class RequestTask extends tasks.ConsentUpdateTask {
    public RequestTask(consent.ConsentExecutor executor, Activity activity, consentapi.ConsentInformation params,
            UpdateRequest onSuccess, handlers.UndoRedoListener onFailure, int unused1, int unused2) {
        super(executor, activity, params, onSuccess, onFailure, unused1, unused2);
    }
}
