package scheduling;

import logging.PayloadStatus;

// Stands in for datatransport's dropped-event count update (a transaction body).
public final class DropCountUpdate {
    public final long count;
    public final String key;
    public final PayloadStatus status;

    public DropCountUpdate(long count, String key, PayloadStatus status) {
        this.count = count;
        this.key = key;
        this.status = status;
    }
}
