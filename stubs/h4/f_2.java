// Stand-in for Google Mobile Ads' AdRequest under its obfuscated name (same as app.ads.api.AdRequest).
package h4;

public class f_2 extends app.ads.api.AdRequest {
    public f_2(Object builder) {
        super(builder);
    }
}
