// Stand-in for Google Mobile Ads' AdError (getMessage as field message).
package app.ads.api;

public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
