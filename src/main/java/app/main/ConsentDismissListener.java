/*
 * Only logs that a consent form was dismissed, under the main activity's tag; the form error
 * argument is ignored.
 */
package app.main;

import android.util.Log;

import com.velrenix.ussuiet.MainActivity;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Log.d(MainActivity.TAG, "onConsentFormDismissed: ");
    }
}
