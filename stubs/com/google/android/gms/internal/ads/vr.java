// Stand-in for a Google Mobile Ads internal event-check interface (m); reached by no job.
package com.google.android.gms.internal.ads;

public interface vr {
    boolean m(String eventType);
}
