// Stand-in for the UMP SDK's privacy-form status poster: tells the listener why no form was shown
// (0 no consent info, 1 form not loaded yet, 2 not required, 3 no form).
package consent;

import app.consent.ConsentError;
import app.consent.DismissListener;

public final class StatusNotifier implements Runnable {
    private final DismissListener listener;
    private final int code;

    public StatusNotifier(DismissListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onDismissed(new ConsentError(code, "Privacy options form not shown (" + code + ")"));
    }
}
