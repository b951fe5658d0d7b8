// Stand-in for Google Mobile Ads' internal media-content remote: d = video controller remote (none for the plain ad).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class og {
    public Object d() throws RemoteException {
        return null;
    }
}
