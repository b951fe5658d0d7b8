// Stand-in for Google Mobile Ads' internal app-open ad remote: show reports showed, then dismissed, on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AppOpenAdRemote {
    public void show(IObjectWrapper activity, FullScreenContentCallbackHolder holder) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (holder.callback != null) holder.callback.onAdShowed();
            if (holder.callback != null) holder.callback.onAdDismissed();
        });
    }
}
