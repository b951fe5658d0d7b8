// Stand-in for Google Mobile Ads' AdRequest (built from its Builder); the stand-in ads ignore it.
package app.ads.api;

public class AdRequest {
    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    protected AdRequest(Builder builder) {
    }
}
