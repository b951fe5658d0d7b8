// Stand-in for Google Mobile Ads' AdRequest (built from its builder; also named h4.f_2, app.admob.AdRequest, requests.AdRequest).
package app.ads.api;

public class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }
}
