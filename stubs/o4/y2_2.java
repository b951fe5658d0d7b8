// Stand-in for Google Mobile Ads' internal AdListener wrapper (withAdListener's argument).
package o4;

public final class y2_2 {
    public final h4.c_2 listener;

    public y2_2(h4.c_2 listener) {
        this.listener = listener;
    }
}
