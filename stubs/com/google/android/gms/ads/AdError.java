// Stand-in for Google Mobile Ads' AdError: getMessage as field message (b holds the same text, the name the rewarded
// callbacks read).
package com.google.android.gms.ads;

public class AdError {
    public final String message, b;

    public AdError(String message) {
        this.message = this.b = message;
    }
}
