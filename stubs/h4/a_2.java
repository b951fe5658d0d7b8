// Stand-in for Google Mobile Ads' AdError under its obfuscated name (getMessage as field b).
package h4;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
