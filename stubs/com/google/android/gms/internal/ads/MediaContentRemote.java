// Stand-in for Google Mobile Ads' internal media-content remote: the video controller's remote (none for the plain ad).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class MediaContentRemote {
    public Object getVideoController() throws RemoteException {
        return null;
    }
}
