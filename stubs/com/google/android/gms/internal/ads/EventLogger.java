// Stand-in for a Google Mobile Ads internal event-logging interface; reached by no job. Its method keeps the name m
// because the one class implementing it (PayloadHolder) shares that method with events.EventSource.
package com.google.android.gms.internal.ads;

public interface EventLogger {
    boolean m(String eventType);
}
