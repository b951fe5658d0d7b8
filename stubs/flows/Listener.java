package flows;

// Stands in for a coroutine flow listener that is sent a value.
public interface Listener {
    void send(Object value);
}
