// Stand-in for Google Mobile Ads' AdRequest.Builder under its obfuscated name (same as app.request.RequestOptions).
package w4;

public class d_2 extends app.request.RequestOptions {
    public d_2(int kind) {
        super(kind);
    }
}
