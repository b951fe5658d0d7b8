// Stand-in for Google Mobile Ads' AdLoader.Builder under its obfuscated name: o3 = forNativeAd, G3 = withAdListener, b = build.
package o4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ai;

public final class e0_2 extends app.adclient.AdLoaderBuilderDelegate {
    public y2_2 adListener;

    public void o3(ai listener) throws RemoteException {
        addNativeAdListener(listener);
    }

    public void G3(y2_2 listener) throws RemoteException {
        adListener = listener;
    }

    public n2_2 b() throws RemoteException {
        return new n2_2(this);
    }
}
