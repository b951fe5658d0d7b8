// Stand-in for Google Mobile Ads' MediationNativeListener (type only).
package mediation;

public interface NativeListener {
}
