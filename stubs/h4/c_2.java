// Stand-in for Google Mobile Ads' AdListener: b = onAdFailedToLoad, e = onAdLoaded.
package h4;

public abstract class c_2 {
    public void b(app.ads.api.LoadFailure error) {
    }

    public void e() {
    }
}
