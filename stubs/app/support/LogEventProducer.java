package app.support;

import app.logging.LogEvent;

// Stands in for ML Kit's log-event producer.
public interface LogEventProducer {
    LogEvent createEvent();
}
