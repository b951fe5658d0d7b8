// Stand-in for Google Mobile Ads' AdLoader.Builder: forNativeAd as addNativeAdListener (AdsHelper: o3), withAdListener
// as G3, build.
package app.adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.dn;

public class AdLoaderBuilderDelegate {
    public ai nativeListener;

    public void addNativeAdListener(ai listener) throws RemoteException {
        nativeListener = listener;
    }

    public void o3(ai listener) throws RemoteException {
        addNativeAdListener(listener);
    }

    /** withAdListener: the stand-in load never fails, so the AdListener is not kept. */
    public void G3(o4.y2_2 listener) throws RemoteException {
    }

    public AdLoaderWrapper build() throws RemoteException {
        return new AdLoaderWrapper(this);
    }

    /** Hands a plain stand-in native ad to the registered listener. */
    public void deliver() {
        if (nativeListener != null) nativeListener.deliver(new dn());
    }
}
