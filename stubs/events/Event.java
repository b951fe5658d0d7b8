package events;

// Stands in for an SDK event passed to its listeners.
public class Event {
}
