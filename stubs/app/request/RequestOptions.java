// Stand-in for Google Mobile Ads' AdRequest.Builder, an R8-merged class used here with kind 12 (also named w4.d_2).
package app.request;

public class RequestOptions {
    public final int kind;

    public RequestOptions(int kind) {
        this.kind = kind;
    }
}
