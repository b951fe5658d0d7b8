// Stand-in for Google Mobile Ads' internal ad-loader handle under its obfuscated name.
package o4;

public final class n2_2 extends app.adclient.AdLoaderWrapper {
    public n2_2(o2_2 none) {
        super(none);
    }

    public n2_2(e0_2 builder) {
        super(builder);
    }
}
