// Stand-in for Google Mobile Ads' AdLoadCallback (interstitial / rewarded): i = onAdLoaded, h = onAdFailedToLoad.
package j4;

public abstract class a_2 {
    public void i(Object ad) {
    }

    public void h(h4.k_2 error) {
    }
}
