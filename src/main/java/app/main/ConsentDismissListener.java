package app.main;

import android.util.Log;

import com.velrenix.ussuiet.MainActivity;

import app.consent.ConsentError;
import app.consent.DismissListener;

/**
 * Only logs the dismissal; the passed error is not inspected.
 */
public final class ConsentDismissListener implements DismissListener {
    @Override
    public final void onDismissed(ConsentError it) {
        Log.d(MainActivity.TAG, "onConsentFormDismissed: ");
    }
}
