// Stand-in for Google Mobile Ads' internal AdLoader.Builder factory under its obfuscated name (d = create).
package o4;

import android.content.Context;

public final class j_2 extends app.adclient.AdLoaderBuilderTask {
    public j_2(j3.a_2 api, Context context, String adUnitId, Object adapterCreator) {
        super(api, context, adUnitId, adapterCreator);
    }

    public Object d(Context context, boolean unused) {
        return create(context, unused);
    }
}
