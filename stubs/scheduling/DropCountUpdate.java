package scheduling;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

// Stands in for datatransport's dropped-event count update (a transaction body of SQLiteEventStore, private there).
public final class DropCountUpdate {
    public DropCountUpdate(long count, String key, LogEventDropped.Reason reason) {
    }
}
