// Stand-in for Google Mobile Ads' internal client API handle (also named j3.a_2); carries nothing.
package app.clientapi;

public class AdClientApi {
}
