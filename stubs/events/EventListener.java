package events;

// Stands in for an SDK event listener.
public interface EventListener {
    void onEvent(Event event);
}
