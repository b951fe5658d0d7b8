// Stand-in for Google Mobile Ads' internal AdLoader.Builder remote: forNativeAd registers through addNativeAdListener,
// withAdListener through setAdListener, build gives the loader's remote.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;

public class AdLoaderBuilderDelegate {
    public OnNativeAdLoadedListenerWrapper nativeListener;

    public void addNativeAdListener(OnNativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    /** The stand-in load never fails, so the AdListener is not kept. */
    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
    }

    public AdLoaderWrapper build() throws RemoteException {
        return new AdLoaderWrapper(this);
    }

    /** Hands a plain stand-in native ad to the registered listener. */
    public void deliver() {
        if (nativeListener != null) nativeListener.deliver(new NativeAdImpl());
    }
}
