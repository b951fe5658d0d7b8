// Stand-in for Google Mobile Ads' internal AdLoader.Builder factory: create gives the builder.
package app.adclient;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(app.clientapi.AdClientApi api, Context context, String adUnitId, Object adapterCreator) {
    }

    public Object create(Context context, boolean unused) {
        return new AdLoaderBuilderDelegate();
    }
}
