package scheduling;

import logging.PayloadStatus;

// Stands in for datatransport's dropped-event count update (a transaction body).
public final class DropCountUpdate {
    public DropCountUpdate(long count, String key, PayloadStatus status) {
    }
}
