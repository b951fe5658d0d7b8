// Stand-in for Google Mobile Ads' MediationInterstitialListener (type only).
package s4;

public interface q {
}
