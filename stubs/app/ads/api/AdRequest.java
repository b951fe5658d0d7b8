// Stand-in for Google Mobile Ads' AdRequest (built from its builder); the stand-in ads ignore it.
package app.ads.api;

public class AdRequest {
    public AdRequest(app.request.RequestOptions builder) {
    }
}
