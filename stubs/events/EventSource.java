package events;

// Stands in for an analytics SDK's named event source.
public interface EventSource {
    String getName();

    boolean logEvent(String eventType);
}
