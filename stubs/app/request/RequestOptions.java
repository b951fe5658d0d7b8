// Stand-in for Google Mobile Ads' AdRequest.Builder, an R8-merged class the app builds with kind 12.
package app.request;

public class RequestOptions {
    public RequestOptions(int kind) {
    }
}
