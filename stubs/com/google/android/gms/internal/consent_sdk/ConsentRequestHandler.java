// Stand-in for the UMP SDK's consent-update requester: its executor runs the update on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentRequestHandler {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
