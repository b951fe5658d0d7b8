// Stand-in for Google Mobile Ads' AdError: getMessage as field message (the interstitial and rewarded callbacks read it as b).
package app.ads.api;

public class AdFailure {
    public final String message, b;

    public AdFailure(String message) {
        this.message = this.b = message;
    }
}
