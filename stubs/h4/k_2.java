// Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name.
package h4;

public class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
