package app.logging;

// Stands in for ML Kit's log event type handed to its sender.
public interface LogEvent {
}
