package app.queue;

import android.content.Context;

// Stands in for the file store of an SDK's JSON event queue.
public class QueueStore {
    public Context context;
    public String fileName;
}
