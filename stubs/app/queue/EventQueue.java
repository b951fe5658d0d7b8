package app.queue;

import org.json.JSONObject;

// Stands in for an SDK's file-backed JSON event queue.
public class EventQueue {
    public static EventQueue fromJson(JSONObject json) {
        return new EventQueue();
    }
}
