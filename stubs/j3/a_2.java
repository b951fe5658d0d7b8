// Stand-in for Google Mobile Ads' internal client API handle under its obfuscated name (same as app.clientapi.AdClientApi).
package j3;

public class a_2 extends app.clientapi.AdClientApi {
}
