// Stand-in for Google Mobile Ads' LoadAdError.
package app.ads.api;

public class LoadFailure extends AdFailure {
    public LoadFailure(String message) {
        super(message);
    }
}
