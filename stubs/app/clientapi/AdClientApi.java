// Stand-in for Google Mobile Ads' internal client API handle; carries nothing.
package app.clientapi;

public class AdClientApi {
}
