// Stand-in for Google Mobile Ads' AdSize: width a, height b (dp); q = INVALID; d = the adaptive flag.
package h4;

public class g_2 {
    public static final g_2 q = new g_2(0, 0);
    public final int a, b;
    public boolean d;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
