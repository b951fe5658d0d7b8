/*
 * Receives the result of a closed interstitial and only logs it. Nothing else changes, so the
 * screen that showed the ad carries on as it was.
 */
package interstitial;

import android.util.Log;

import app.tasks.ResultCallback;

/**
 * Told when an interstitial has closed. Kind 0: the one shown on opening the online suits, whose
 * overlay is already added, so there is nothing left to do but note it.
 */
public final class InterstitialCallback implements ResultCallback {
    public InterstitialCallback(int kind) {
    }

    @Override
    public final void onResult(Object result) {
        Log.d("InterstitialCallback", "interstitial closed: " + result);
    }
}
