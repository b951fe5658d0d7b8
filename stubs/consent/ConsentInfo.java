// Stand-in for the UMP SDK's ConsentInformation as the privacy-options path reads it (the one ConsentInfoStore object).
package consent;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import app.consent.PrivacyOptionsStatus;

public class ConsentInfo extends info.ConsentInfoStore {
    /** The consent-form loader (its loaded form). */
    public static final class FormLoader {
        public final AtomicReference<Object> formReference = new AtomicReference<>();
    }

    public final FormLoader formLoader = new FormLoader();
    public final ConsentExecutor executor = new ConsentExecutor();
    private boolean retryInProgress;

    ConsentInfo(Context context) {
        super(context);
    }

    public PrivacyOptionsStatus getPrivacyOptionsStatus() {
        return getPrivacyOptionsRequirementStatus();
    }

    public boolean isUpdateRequested() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public boolean isRetryInProgress() {
        return retryInProgress;
    }

    public void setRetryInProgress(boolean retry) {
        retryInProgress = retry;
    }
}
