// Stand-in for Google Mobile Ads' internal client registry under its obfuscated name (f.b = the client API).
package o4;

public final class o_2 {
    public static final o_2 f = new o_2();
    public final j3.a_2 b = new j3.a_2();
}
