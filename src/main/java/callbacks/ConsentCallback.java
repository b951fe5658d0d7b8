/*
 * Called when consent gathering ends. A form error is only logged and does not stop the flow, and
 * for kind 3 the splash screen may start its ads.
 */
package callbacks;

import android.util.Log;

import com.google.android.ump.FormError;
import com.velrenix.ussuiet.SplasActivity;

/**
 * Consent gathering is over (formError is null when it went well). Kind 3: the splash starts the
 * ads once consent allows them.
 */
public final class ConsentCallback {
    public final int kind;
    public final Object target;

    public ConsentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onConsentGatheringComplete(FormError formError) {
        if (formError != null) {
            Log.w("SplasActivity", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (kind == 3) {
            SplasActivity splash = (SplasActivity) target;
            // canRequestAds decides here, not formError, so ads can still start after an error
            // when consent allows them.
            if (splash.consentHelper.canRequestAds()) splash.initializeAds();
        }
    }
}
