// Stand-in for Google Mobile Ads' internal holder of a full-screen ad's content callback.
package com.google.android.gms.internal.ads;

import app.io.FullScreenCallback;

public final class FullScreenContentCallbackHolder {
    public FullScreenCallback callback;
}
