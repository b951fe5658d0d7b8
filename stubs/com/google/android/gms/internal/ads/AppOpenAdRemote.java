// Stand-in for Google Mobile Ads' internal app-open ad remote: show reports showed, then dismissed, on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.wrapper.ObjectHandle;

public final class AppOpenAdRemote {
    public void show(ObjectHandle activity, FullScreenContentCallbackHolder holder) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (holder.callback != null) holder.callback.onAdShowed();
            if (holder.callback != null) holder.callback.onAdDismissed();
        });
    }
}
