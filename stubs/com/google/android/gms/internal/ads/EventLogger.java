// Stand-in for a Google Mobile Ads internal event-logging interface; reached by no job. Its method is named like
// events.EventSource's logEvent because the one class implementing it (PayloadHolder) shares that method.
package com.google.android.gms.internal.ads;

public interface EventLogger {
    boolean logEvent(String eventType);
}
