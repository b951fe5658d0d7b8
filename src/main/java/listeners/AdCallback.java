/*
 * Fulfils the dismiss callback with an empty onFinished, so closing the ad runs no follow-up code.
 */
package listeners;

import app.main.AdDismissCallback;

/**
 * Kind 2 is the app-open ad offered when the app returns to the foreground: nothing waits on it.
 */
public final class AdCallback implements AdDismissCallback {
    public AdCallback(int kind) {
    }

    @Override
    public final void onFinished() {
    }
}
