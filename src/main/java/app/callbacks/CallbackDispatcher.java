/*
 * An ad-dismiss callback that switches on kind; for any kind other than 4, onFinished does
 * nothing.
 */
package app.callbacks;

import app.main.AdDismissCallback;
import app.main.SplashCountDownTimer;

/**
 * Kind 4: the splash timer's app-open ad is over, so the splash moves on to the main screen.
 */
public final class CallbackDispatcher implements AdDismissCallback {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        // Kind 4 requires target to be a SplashCountDownTimer, whose activity then opens the main
        // screen.
        if (kind == 4) {
            ((SplashCountDownTimer) target).activity.navigateToMain();
        }
    }
}
