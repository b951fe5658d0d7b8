/*
 * Pairs an Intent with a success flag. Both are fixed at construction.
 */
package app.util;

import android.content.Intent;

public final class IntentResult {
    public final boolean success;
    public final Intent intent;

    public IntentResult(Intent intent, boolean success) {
        this.intent = intent;
        this.success = success;
    }

}
