// Stand-in for Google Mobile Ads' NativeAd: a = advertiser, b = body, c = star rating, d = store (the plain ad has none).
package v4;

public abstract class c_2 {
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public Double c() {
        return null;
    }

    public String d() {
        return null;
    }
}
