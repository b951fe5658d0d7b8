// Stand-in for the UMP SDK's consent-form controller: holds the (always loaded) form and an executor.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentController {
    public final AtomicReference<Object> formReference = new AtomicReference<>(new ConsentFormImpl());
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
