// Stand-in for Google Mobile Ads' internal no-op ad loader under its obfuscated name.
package o4;

public final class o2_2 extends app.adclient.NoOpAdLoader {
}
