// Stand-in for Google Mobile Ads' internal native-ad remote: headline, call to action, price, media content, destroy.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class NativeAdRemote {
    private final MediaContentRemote media = new MediaContentRemote();

    public String getHeadline() throws RemoteException {
        return "Ad";
    }

    public String getCallToAction() throws RemoteException {
        return null;
    }

    public String getPrice() throws RemoteException {
        return null;
    }

    public MediaContentRemote getMediaContent() throws RemoteException {
        return media;
    }

    public void destroy() throws RemoteException {
    }
}
