// Stand-in for Google Mobile Ads' AdLoader.Builder (forNativeAd as addNativeAdListener, build; also named o4.e0_2).
package app.adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.dn;

public class AdLoaderBuilderDelegate {
    public ai nativeListener;

    public void addNativeAdListener(ai listener) throws RemoteException {
        nativeListener = listener;
    }

    public AdLoaderWrapper build() throws RemoteException {
        return new AdLoaderWrapper(this);
    }

    /** Hands a plain stand-in native ad to the registered listener. */
    public void deliver() {
        if (nativeListener != null) nativeListener.deliver(new dn());
    }
}
