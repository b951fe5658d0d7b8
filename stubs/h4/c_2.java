// Stand-in for Google Mobile Ads' AdListener: b = onAdFailedToLoad, e = onAdLoaded.
package h4;

public abstract class c_2 {
    public void b(k_2 error) {
    }

    public void e() {
    }
}
