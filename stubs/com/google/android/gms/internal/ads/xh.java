// Stand-in for Google Mobile Ads' internal native-ad remote: v = headline, m = call to action, D = price, j = media content, E = destroy.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class xh {
    private final og media = new og();

    public String v() throws RemoteException {
        return "Ad";
    }

    public String m() throws RemoteException {
        return null;
    }

    public String D() throws RemoteException {
        return null;
    }

    public og j() throws RemoteException {
        return media;
    }

    public void E() throws RemoteException {
    }
}
