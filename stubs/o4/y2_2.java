// Stand-in for Google Mobile Ads' internal AdListener wrapper (withAdListener's argument).
package o4;

public final class y2_2 {
    public final com.google.android.gms.ads.AdListener listener;

    public y2_2(com.google.android.gms.ads.AdListener listener) {
        this.listener = listener;
    }
}
