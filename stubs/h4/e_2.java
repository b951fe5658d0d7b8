// Stand-in for Google Mobile Ads' AdLoader under its obfuscated name (a = loadAd).
package h4;

import android.content.Context;

public final class e_2 extends app.admob.NativeAdLoader {
    public e_2(Context context, o4.n2_2 loader) {
        super(context, loader);
    }

    public void a(app.ads.api.AdRequest request) {
        loadAd(request);
    }
}
